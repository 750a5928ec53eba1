/*
 * Does the same forwarding as OrderTimeRestorer, but returns the handler's Unit, or null when the
 * state has no price data, so callers can tell whether an update ran.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

internal class PlaceOrderTimeHandler(
    private val order: BasePlaceOrder
) : Function1<PlaceOrderState, Unit?> {

    override fun invoke(placeOrder: PlaceOrderState): Unit? {
        return handleOrderTime(placeOrder)
    }

    private fun handleOrderTime(
        placeOrder: PlaceOrderState
    ): Unit? {
        return placeOrder.orderPriceData?.let { oneTime ->
            order.handlePriceUpdate(oneTime.data)
        }
    }

}
