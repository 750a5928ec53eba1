/*
 * Picks the payment step when the user proceeds: card payment is selected when stored credit info
 * exists and the current payload has card digits; otherwise the DinnCash error shows, a Braintree
 * client token is requested and the registered flag is set.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

internal class PaymentProceeder(private val order: BasePlaceOrder) :
    (PaymentState, PlaceOrderState) -> Unit {

    override fun invoke(paymentInfo: PaymentState, orderState: PlaceOrderState) {
        proceedToPayment(paymentInfo, orderState)
    }

    private fun proceedToPayment(paymentInfo: PaymentState, orderState: PlaceOrderState) {
        // Empty credit info is checked first, so even a payload with digits takes the token path
        // when no credit info is stored.
        if (orderState.currentCreditInfo.isEmpty()) {
            order.showDinnCashError()
            order.getPaymentViewModelFor().getBtClientToken()
            order.setRegisteredFlag(true)
        } else if (!orderState.currentPayLoad?.digits.isNullOrEmpty()) {
            order.placeOrderViewModel.selectPayment(PaymentType.CARD)
        } else {
            order.showDinnCashError()
            order.getPaymentViewModelFor().getBtClientToken()
            order.setRegisteredFlag(true)
        }
    }

}
