/*
 * Clears the cart through the live-order view model, passing false.
 */
package com.zendero.consumer.app.ui.fragments.place.order

internal class ClearCartAction(private val order: BasePlaceOrder) : () -> Unit {
    override fun invoke() {
        order.getLiveOrderViewModel().clearCart(false)
    }
}
