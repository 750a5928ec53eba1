/*
 * Reacts to a PlaceOrderState snapshot that carries price data by updating the pending-order flag
 * on BasePlaceOrder.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

internal class PlaceOrderEventHandler(private val order: BasePlaceOrder) : (PlaceOrderState) -> Unit {
    fun handlePlaceOrderEvent(placeOrder: PlaceOrderState) {
        // When orderPriceData is null the handler does nothing.
        placeOrder.orderPriceData?.let { onSuccess ->
            if (order.isPaymentBlockedFor(onSuccess.data) &&
                order.isOrderPendingFor()) {
                // Runs only when payment is blocked for the price data and an order is pending.
                order.apiButtonViewModel.stopEvent()
            }

            // Always clears the pending flag once price data exists, whether or not the event was
            // stopped.
            order.setOrderPending(false)
            return
        }
    }

    override fun invoke(placeOrder: PlaceOrderState) {
        handlePlaceOrderEvent(placeOrder)
    }
}
