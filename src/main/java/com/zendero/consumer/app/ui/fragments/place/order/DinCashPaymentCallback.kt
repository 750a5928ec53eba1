/*
 * Fills the Paywith fragment's DinCash content from a profile and an order state captured at
 * construction. It picks a DinCash type from the profile's flags and passes it to updateContent,
 * together with balance, payment, credit info, level, icon and price.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState
import com.zendero.consumer.app.data.model.Profile

private class DinCashPaymentCallback(
        private val profile:Profile,
        private val order:BasePlaceOrder,
        private val shoppingCart: PlaceOrderState
):(Int,Double)->Unit{

    override fun invoke(i: Int, d: Double) {

        // Completeness is checked before email verification. A profile that is both incomplete and
        // unverified therefore gets NotCompleteProfile.
        val type =
                if (!profile.completeProfile) {
                    PaywithFragment.Companion.DinCashType.NotCompleteProfile
                } else if (!profile.emailVerified) {
                    PaywithFragment.Companion.DinCashType.NotVerify
                } else {
                    PaywithFragment.Companion.DinCashType.Normal
                }
        // The icon falls back to 0 when the payload or its drawable is null. The price is amount
        // plus currentFee, e.g. 10.0 + 1.5 gives 11.5. orderPriceData and its data must be
        // non-null, or !! throws.
        order.getPaywithFragmentFor().updateContent(
                profile.dinCash,
                0.55,
                shoppingCart.currentPayment,
                type,
                shoppingCart.currentCreditInfo,
                profile.level,
                shoppingCart.currentPayLoad?.drawable?:0,
                price = shoppingCart.orderPriceData!!.data!!.amount  + shoppingCart.orderPriceData!!.data!!.currentFee
        )
    }
}
