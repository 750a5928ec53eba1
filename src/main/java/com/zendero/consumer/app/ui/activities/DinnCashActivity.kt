/*
 * Styles the window (transparent status bar, dark status-bar mode, the app's navigation-bar color)
 * before inflating activity_cash. handleEvent ignores every event. Callers describe themselves
 * with From and pass further flags under the companion's keys.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import android.os.Parcelable
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import kotlinx.parcelize.Parcelize

/**
 * The DinnCash wallet. Its layout hosts DinnCashFragment, which reads the extras below from this
 * activity's intent; the caller's screen is the From extra.
 */
class DinnCashActivity : BaseActivity() {

    /**
     * Each case carries its own string value. Because it is a Parcelable enum, a case can be put
     * straight into an intent extra.
     */
    @Parcelize
    enum class From(val value: String) : Parcelable {
        me("me"),
        yourOrder("your_order"),
        GoTo("go_to"),
        DinnPoints("dinn_points")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        setContentView(R.layout.activity_cash)
    }

    override fun handleEvent(event: ActivityEvent) {}

    companion object {
        /**
         * extraLevelKey, extraEmailVerifiedKey and extraCompleteProfileKey have the same string
         * values as DinnPointsActivity's keys, so either class's constant reads the same extra.
         */
        const val extraFromKey = "extra_from"
        const val extraLevelKey = "EXTRA_LEVEL_DATA"
        const val extraEmailVerifiedKey = "EXTRA_VERIFY_EMAIL_DATA"
        const val extraCompleteProfileKey = "EXTRA_COMPLETE_PROFILE_DATA"
        const val extraFirstPurchaseKey = "extra_first_purchase"
        const val extraUserID = "extra_user_id"
        const val extraFirstInstall = "extra_first_install"
        const val extraIsAlreadyRegistered = "extra_is_already_registered"
    }
}
