/*
 * Acts on the payment type held in a PlaceOrderState. DinCash and CARD both ask the order view
 * model whether an order may be created for the current restaurant. NONE clears loading and shows
 * the DinnCash error.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

class PaymentTypeHandler(
    private val placeOrder: PlaceOrderState,
    private val order: BasePlaceOrder
) : () -> Unit {

    override fun invoke() {
        val paymentType  = placeOrder.currentPayment
        when (paymentType) {
            PaymentType.DinCash -> {
                // The !! throws NullPointerException when no restaurant id is set. The same holds
                // in the CARD branch.
                order.getOrderViewModelFor().checkAllowCreateOrder(order.getRestaurantIdFor()!!)
            }
            PaymentType.CARD -> {
                order.getOrderViewModelFor().checkAllowCreateOrder(order.getRestaurantIdFor()!!)
            }
            PaymentType.NONE -> {
                order.setLoading(false)
                order.showDinnCashError()
            }
        }
    }

}
