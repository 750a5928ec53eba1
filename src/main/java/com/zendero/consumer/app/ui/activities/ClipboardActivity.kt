/*
 * Shows the clipboard layout in an activity with a transparent, dark-mode status bar and a styled
 * navigation bar. Custom transitions run on opening and on finishing, and every activity event is
 * ignored.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

class ClipboardActivity : BaseActivity() {

    /**
     * The close transition is set after super.finish() so that it replaces this activity's default
     * exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_clipboard)
    }

    companion object COMPANION {
    }

    override fun handleEvent(event: ActivityEvent) {
    }
}
