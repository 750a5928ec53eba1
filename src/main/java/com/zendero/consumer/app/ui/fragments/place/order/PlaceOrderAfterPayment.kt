/*
 * Applies a Braintree Drop-in result once the user has paid: when the result carries a payment
 * nonce, the profile is marked complete, the order is reset, and the nonce goes to the place-order
 * view model with the profile level and payment icon. The pay-with sheet then delivers any pending
 * result and is closed.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.PaymentMethodNonce
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState

internal class PlaceOrderAfterPayment(
    private val result: DropInResult,
    private val order: BasePlaceOrder
) : (ProfileState, PaymentState, PlaceOrderState) -> Unit {

    override fun invoke(
        profile: ProfileState,
        paymentState: PaymentState,
        shoppingCart: PlaceOrderState
    ) {
        placeOrderWithPayment(profile, paymentState, shoppingCart)
    }

    private fun placeOrderWithPayment(
        profile: ProfileState,
        paymentState: PaymentState,
        shoppingCart: PlaceOrderState
    ) {
        // A result without a nonce changes nothing.
        result.paymentMethodNonce?.let { nonce: PaymentMethodNonce ->
            order.setProfileComplete(true)
            order.getOrderViewModelFor().resetOrder()

            // profileInfo() and paymentMethodType must both be non-null here, or the !! throws.
            order.placeOrderViewModel.updatePaymentNonce(
                order.requireContext(),
                profile.profileInfo()!!.level,
                nonce,
                result.paymentMethodType!!.drawable
            )
            // A card added from the pay-with sheet's empty card row becomes the chosen payment.
            order.getPaywithFragmentFor().notifyResultIfPending()
            // The sheet is dismissed only while it is attached to its host.
            if (order.getPaywithFragmentFor().isAdded) {
                order.getPaywithFragmentFor().dismiss()
            }
        }
    }
}
