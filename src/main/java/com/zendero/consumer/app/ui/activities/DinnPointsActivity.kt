/*
 * Sets up the status and navigation bars, then inflates activity_dinn_points. The activity reads
 * no extras itself and ignores every event.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

/**
 * DinnPoints: redeeming points for DinnCash, opened from the Me tab. The Me tab puts the same
 * three extras for every screen it opens; the keys are the ones ClipboardFragment and
 * PaymentMethodActivity read.
 */
class DinnPointsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        setContentView(R.layout.activity_dinn_points)
    }

    override fun handleEvent(event: ActivityEvent) {}

    companion object {
        /**
         * These string values equal DinnCashActivity's extraLevelKey, extraCompleteProfileKey and
         * extraEmailVerifiedKey, so an extra put under one constant is read under the other.
         */
        const val indexKey = "EXTRA_LEVEL_DATA"
        const val completeKey = "EXTRA_COMPLETE_PROFILE_DATA"
        const val emailKey = "EXTRA_VERIFY_EMAIL_DATA"
    }
}
