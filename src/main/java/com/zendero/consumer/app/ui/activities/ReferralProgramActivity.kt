/*
 * Hosts ReferralProgramFragment in the frame container and refreshes its referrals when
 * REFRESH_REFERRAL arrives; it ignores every other event. onCreate styles the bars, sets the
 * opening transition and inflates the layout, and finish plays the closing transition. The
 * companion publishes the extra keys and request code 13 for callers to use.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.BaseActivity.ActivityEvent
import com.zendero.consumer.app.ui.fragments.me.ReferralProgramFragment

class ReferralProgramActivity: BaseActivity() {

    /**
     * The lookup is lazy, so it resolves on the first REFRESH_REFERRAL, after the layout is set;
     * frame must then hold a ReferralProgramFragment.
     */
    private val frameFragment by lazy { supportFragmentManager.findFragmentById(R.id.frame) }

    companion object {
        private val levelDataExtra = "EXTRA_LEVEL_DATA"
        private val completeProfileExtra = "EXTRA_COMPLETE_PROFILE"
        private val goToDiscoverExtra = "GO_TO_DISCOVER"
        private val verifyEmailDataExtra = "EXTRA_VERIFY_EMAIL_DATA"
        /**
         * Returned by getReferralRequestCode, so the code that starts a screen for a result and
         * the code that checks the result can share the value 13.
         */
        private val referralRequestCode = 13

        fun getLevelDataExtra(): String {
            return levelDataExtra
        }

        fun getVerifyEmailDataExtra(): String {
            return verifyEmailDataExtra
        }

        fun getCompleteProfileExtra(): String {
            return completeProfileExtra
        }

        fun getGoToDiscoverExtra(): String {
            return goToDiscoverExtra
        }

        fun getReferralRequestCode(): Int {
            return referralRequestCode
        }
    }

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
        setContentView(R.layout.activity_referral_program)
    }

    override fun handleEvent(event: ActivityEvent) {
        when (event) {
            // Only this event reaches the fragment; the cast throws if frame holds any other type.
            ActivityEvent.REFRESH_REFERRAL -> (frameFragment as ReferralProgramFragment).refreshReferrals()
            else -> {}
        }
    }
}
