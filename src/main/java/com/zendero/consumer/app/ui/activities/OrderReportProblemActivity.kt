/*
 * Hosts the order problem report screen, whose content comes entirely from its layout. onCreate
 * removes the title bar, styles the status and navigation bars, sets the opening transition and
 * then inflates the layout. finish swaps in the closing transition, and the companion exposes the
 * intent extra keys.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import android.view.Window
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.BaseActivity.ActivityEvent

class OrderReportProblemActivity: BaseActivity() {

    companion object {

        /**
         * The keys stay private, so a caller filling the intent reads them through the getters
         * below.
         */
        private val orderIdExtra = "EXTRA_ORDER_ID"
        private val restaurantNameExtra = "EXTRA_RESTAURANT_NAME"
        private val displayOrderIdExtra = "EXTRA_DISPLAY_ORDER_ID"

        fun getExtraOrderId(): String {
            return orderIdExtra
        }

        fun getExtraRestaurantName(): String {
            return restaurantNameExtra
        }

        fun getExtraDisplayOrderId(): String {
            return displayOrderIdExtra
        }
    }

    /**
     * Calling overridePendingTransition right after super.finish replaces the default exit
     * animation with the closing pair.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, because the platform throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_order_problem_report)
    }

    /**
     * Every event is ignored here.
     */
    override fun handleEvent(event: ActivityEvent) {}
}
