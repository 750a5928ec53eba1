/*
 * Shows the referral-expired layout with a transparent, dark-mode status bar, a set navigation bar
 * color and custom opening and closing transitions. It reads no extras and handles no events.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.BaseActivity.ActivityEvent

class ReferralExpiredActivity: BaseActivity() {

    /**
     * The closing animation pair replaces the default exit transition.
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
        setContentView(R.layout.activity_referral_expired)
    }

    /**
     * Every activity event is ignored.
     */
    override fun handleEvent(event: ActivityEvent) {}
}
