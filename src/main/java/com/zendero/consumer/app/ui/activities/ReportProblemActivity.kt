/*
 * The report-a-problem screen, built on DefineUnreadOrderActivity. Its own logic only decides
 * hasUnreadOrders from an intent flag, which defaults to showing. onCreate styles the bars, sets
 * the opening transition and inflates the layout, and the companion publishes the restaurant and
 * flag extra keys.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import android.view.View
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.BaseActivity.ActivityEvent

class ReportProblemActivity: DefineUnreadOrderActivity() {

    companion object {
        private val restaurantIdExtra = "EXTRA_RESTAURANT_ID"
        private val restaurantNameExtra = "EXTRA_RESTAURANT_NAME"
        private val showUnreadOrderExtra = "EXTRA_SHOW_UNREAD_ORDER"

        fun getRestaurantIdExtra(): String {
            return restaurantIdExtra
        }

        fun getRestaurantNameExtra(): String {
            return restaurantNameExtra
        }

        fun getShowUnreadOrderExtra(): String {
            return showUnreadOrderExtra
        }
    }

    // Shown unless the caller passes false
    override fun hasUnreadOrders(): Boolean {
        // getBooleanExtra returns the default when the key is absent. With no extra the result is
        // true; only an explicit false gives false.
        return intent.getBooleanExtra(showUnreadOrderExtra, true)
    }

    /**
     * Plays the closing animation pair after finishing.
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
        setContentView(R.layout.activity_report_problem)
    }

    /**
     * No events are handled.
     */
    override fun handleEvent(event: ActivityEvent) {}

    /**
     * Clicks routed here do nothing.
     */
    fun onViewClick(v: View) {}
}
