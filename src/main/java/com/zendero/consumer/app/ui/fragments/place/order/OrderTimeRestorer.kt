/*
 * Forwards the price data carried in a place-order state to the fragment's price-update handler,
 * and does nothing when no price data is present.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

internal class OrderTimeRestorer(
    private val order: BasePlaceOrder
) : Function1<PlaceOrderState, Unit> {

    override fun invoke(placeOrder: PlaceOrderState) {
        restoreOrderTime(placeOrder)
    }

    private fun restoreOrderTime(
        placeOrder: PlaceOrderState
    ) {
        placeOrder.orderPriceData?.let { oneTime ->
            order.handlePriceUpdate(oneTime.data)
        }
    }
}
