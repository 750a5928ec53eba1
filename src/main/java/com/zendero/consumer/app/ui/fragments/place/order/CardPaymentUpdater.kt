/*
 * Reapplies card payment. invoke acts only when selected is true and the order's current payment
 * is CARD.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

private class CardPaymentUpdater(
        private val selected:Boolean,
        private val order:BasePlaceOrder
) :(PlaceOrderState)->Unit{

    override fun invoke(shoppingCart: PlaceOrderState) {
        if (selected) {
            if(shoppingCart.currentPayment ==PaymentType.CARD){
                // Inside this branch selected is always true, so showNonceExpired always receives
                // true. The card is then selected again in the view model.
                order.showNonceExpired(selected)
                order.getPlaceOrderViewModel().selectPayment(PaymentType.CARD)
            }
        }
    }
}
