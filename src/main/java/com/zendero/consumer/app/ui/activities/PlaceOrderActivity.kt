/*
 * Hosts a PlaceOrderContainer fragment and turns activity events into refresh calls on it.
 * handleEvent maps each event, or each pair of events, to one or two container methods; unlisted
 * events fall through to an empty branch. onCreate styles the bars, sets the opening transition
 * and inflates the layout that declares the fragment.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.BaseActivity.ActivityEvent
import com.zendero.consumer.app.ui.fragments.place.order.PlaceOrderContainer

class PlaceOrderActivity: BaseActivity() {

    /**
     * Resolved on the first event after setContentView, so the fragment with id placeOrderFragment
     * must already exist and be a PlaceOrderContainer.
     */
    private val placeOrderFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.placeOrderFragment)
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
        setContentView(R.layout.activity_place_order)
    }

    /**
     * Each branch casts the same lazily found fragment, so every handled event requires it to be a
     * PlaceOrderContainer.
     */
    override fun handleEvent(event: ActivityEvent) {
        when (event) {
            // The order refresh is skipped while the container isn't visible.
            ActivityEvent.GO_TO_ORDER_LIST -> if ((placeOrderFragment as PlaceOrderContainer).isVisible) {
                (placeOrderFragment as PlaceOrderContainer).refreshPlaceOrder()
            }
            // For either location event, refreshAppStatus runs before setupLocationService.
            ActivityEvent.LOCATION_SERVICE,
            ActivityEvent.EVERY_TIME_LOCATION_SERVICE -> {
                (placeOrderFragment as PlaceOrderContainer).refreshAppStatus()
                (placeOrderFragment as PlaceOrderContainer).setupLocationService()
            }
            // Both refresh events lead to the same observeAuthentication call.
            ActivityEvent.REFRESH_DINN_POINTS,
            ActivityEvent.REFRESH_ZERO_TRANSACTION -> {
                (placeOrderFragment as PlaceOrderContainer).observeAuthentication()
            }
            // A payment failure acts only when the container reports the order isn't ready; it
            // then dispatches REFRESH_ORDER through this method and shows the no-internet state.
            ActivityEvent.PAYMENT_FAIL -> {
                if (!(placeOrderFragment as PlaceOrderContainer).isPlaceOrderReady()) {
                    handleEvent(ActivityEvent.REFRESH_ORDER)
                    showNoInternet(true)
                }
            }
            else -> {}
        }
    }
}
