/*
 * Turns one cart callback into BasePlaceOrder updates, setting flags from the counts and finally
 * calling observeCartState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

internal class CartCountsUpdater(private val order: BasePlaceOrder) : (Int, Int, Boolean, Boolean) -> Unit {
    fun updateCartCounts(cartCount: Int, runningCount: Int, soldOut: Boolean, outOfStock: Boolean) {
        order.showLimitMessage(cartCount)
        // Any positive cart count, e.g. 1, sets the flag; 0 clears it.
        order.setOutsideDeliveryRange(cartCount > 0)
        // True when runningCount exceeds zero or outOfStock is set, even with runningCount 0.
        order.setCartEmpty(runningCount > 0 || outOfStock)
        order.setSoldOut(soldOut)
        order.observeCartState()
    }

    override fun invoke(cartCount: Int, runningCount: Int, soldOut: Boolean, outOfStock: Boolean) {
        updateCartCounts(cartCount, runningCount, soldOut, outOfStock)
    }
}
