/*
 * Shows the feedback layout under a transparent status bar in dark mode, with custom animations on
 * open and close. It ignores every activity event.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import com.zendero.consumer.app.R
import app.util.StatusBarHelper

class SendFeedbackActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)

        // Set page transaction animation
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_send_feedback)
    }

    /**
     * No branches, so every event sent to this screen is dropped.
     */
    override fun handleEvent(event: ActivityEvent) {
    }
}
