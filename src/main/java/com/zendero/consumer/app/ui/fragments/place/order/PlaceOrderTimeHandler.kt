/*
 * Passes the price data held in a PlaceOrderState to the order's handlePriceUpdate.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.OrderPriceData
import app.order.model.PlaceOrderState

class PlaceOrderTimeHandler(private val order: BasePlaceOrder) : (PlaceOrderState) -> Unit {

    override fun invoke(placeOrder: PlaceOrderState) {
       applyTimeData(placeOrder)
    }

    private fun applyTimeData(placeOrder: PlaceOrderState) {
        // Nothing happens when orderPriceData is null. The cast throws ClassCastException if data
        // holds any other type.
        placeOrder.orderPriceData?.let { orderPriceData ->
            order.handlePriceUpdate(orderPriceData.data as OrderPriceData)
        }
    }

}
