/*
 * Handles a quantity-and-price callback by refreshing the cart UI, sending the price to
 * placeOrderViewModel, then handling its state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.withState

internal class QuantityAndPriceUpdater(private val order: BasePlaceOrder) : (Int, Double) -> Unit {
    fun updateQuantityAndPrice(count: Int, price: Double) {
        order.showCountDialog(count)
        order.cartController.requestModelBuild()
        order.placeOrderViewModel.updatePrice(price)
        // withState reads the view model's current state once and passes it to
        // PlaceOrderEventHandler.
        withState(order.placeOrderViewModel, PlaceOrderEventHandler(order))
    }

    override fun invoke(count: Int, price: Double) {
        updateQuantityAndPrice(count, price)
    }
}
