/*
 * Hosts PaymentMethodFragment in the frame container and hands back presses to it. onCreate styles
 * the system bars, sets the opening transition and inflates the layout that holds the fragment.
 * finish plays the closing transition, and the companion publishes the intent extra keys.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.BaseActivity.ActivityEvent
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment

class PaymentMethodActivity: BaseActivity() {

    /**
     * The lookup is lazy, so it runs on the first back press, after the layout exists. At that
     * point frame must hold a PaymentMethodFragment, or the cast in onBackPressed throws.
     */
    private val frameFragment by lazy { supportFragmentManager.findFragmentById(R.id.frame) }

    companion object {
        private val levelDataExtra = "EXTRA_LEVEL_DATA"
        private val verifyEmailDataExtra = "EXTRA_VERIFY_EMAIL_DATA"
        private val completeProfileDataExtra = "EXTRA_COMPLETE_PROFILE_DATA"

        fun getLevelDataExtra(): String {
            return levelDataExtra
        }

        fun getVerifyEmailDataExtra(): String {
            return verifyEmailDataExtra
        }

        fun getCompleteProfileDataExtra(): String {
            return completeProfileDataExtra
        }
    }

    /**
     * Closing animation pair applied immediately after finishing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    // Back navigation is left to the hosted fragment
    override fun onBackPressed() {
        (frameFragment as PaymentMethodFragment).onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_payment_method)
    }

    /**
     * No activity events are handled.
     */
    override fun handleEvent(event: ActivityEvent) {}
}
