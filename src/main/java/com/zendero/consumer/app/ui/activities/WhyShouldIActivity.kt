/*
 * Shows the why-should-I layout under a transparent status bar in dark mode, with custom
 * animations on open and close. It declares one extra key through its companion and ignores every
 * activity event.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import com.zendero.consumer.app.R
import app.util.StatusBarHelper

class WhyShouldIActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    companion object WhyShouldIActivityCompanion {
        /**
         * Private key; outside code reaches it only through getLevelDataExtra. Nothing in this
         * class reads it from the intent.
         */
        private val EXTRA_LEVEL_DATA = "EXTRA_LEVEL_DATA"

        /**
         * Lets callers write and read the extra under the same name.
         */
        fun getLevelDataExtra() = EXTRA_LEVEL_DATA
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)

        // Set page transaction animation
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_whyshould_i)
    }

    /**
     * Empty, so every event sent to this screen is dropped.
     */
    override fun handleEvent(event: ActivityEvent) {
    }
}
