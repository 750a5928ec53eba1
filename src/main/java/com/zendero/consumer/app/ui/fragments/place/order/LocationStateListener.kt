/*
 * Responds to a changed EnterLocationState on the order screen. It sets whether location is
 * enabled, restarts the location check for the order's restaurant, and then restores the order
 * time from the place-order view model's state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.withState
import com.zendero.consumer.app.gps.EnterLocationStatus
import app.location.state.EnterLocationState

class LocationStateListener(private val order: BasePlaceOrder) {
    // Function to be called when the location state changes
    fun onLocationStateChanged(locationState: EnterLocationState) {
        // Statuses other than NONE, CURRENT and ENTER leave location settings alone and go
        // straight to the order-time restore.
        when (locationState.enterLocationStatus) {
            EnterLocationStatus.NONE, EnterLocationStatus.CURRENT -> {
                // For NONE or CURRENT, location is enabled only while isTopUpPending is true,
                // whereas ENTER always enables it. The check below then reads the value just set.
                order.setLocationEnabled(order.isTopUpPending)
                order.startLocationCheck(order.restaurant, order.isLocationEnabledFor(), order.isOutsideDeliveryRange())
            }
            is EnterLocationStatus.ENTER -> {
                order.setLocationEnabled(true)
                order.startLocationCheck(order.restaurant, order.isLocationEnabledFor(), order.isOutsideDeliveryRange())
            }
            else -> Unit
        }
        // Runs after every branch, including unmatched statuses, so the order time is restored
        // even when location settings were not touched.
        withState(order.placeOrderViewModel, OrderTimeRestorer(order))
    }
}
