/*
 * Handles the result the Paywith fragment returns to the place-order screen. It matches the result
 * intent's action against the fragment's ResultAction labels, then either opens the DinnCash
 * screen or changes the payment setup through the view models of order. Each instance carries the
 * request code, result code and intent of one result, and keeps no state between calls.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.util.launchActivity
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import app.order.model.PlaceOrderState
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

internal class ActivityResultHandler(
        private val requestCode:Int,
        private val resultCode:Int,
        private val data:Intent?,
        private val order: BasePlaceOrder
) :(ProfileState, PaymentState, PlaceOrderState)->Unit{
    /**
     * Only request code 0 with RESULT_OK is handled. Any other code, a cancelled result, or an
     * action that matches none of the labels changes nothing. The branches are checked from top to
     * bottom, and only the first match runs.
     */
    override fun invoke(profile: ProfileState, payment: PaymentState, shoppingCart: PlaceOrderState) {

        /*
            大意是payment fragment 的callback handler
         */
        /*handle payment fragment action*/
        if (requestCode == 0  && resultCode == Activity.RESULT_OK) {
            if (data?.action == PaywithFragment.Companion.ResultAction.TopUpAction.label) {
                // Top-up opens the DinnCash screen with request code 102. A result for that code
                // fails the code-0 check above and is not handled here.
                order.launchActivity<DinnCashActivity>(102) {
                    // with(DinnCashActivity) puts the extra key names of that activity's companion
                    // in scope for the bundle below.
                    with(DinnCashActivity) {
                        // The extras come from the profile state. If the profile or its full data
                        // has not loaded, the matching values are put as null.
                        putExtras(bundleOf(
                                extraLevelKey to profile.profileInfo()?.level,
                                extraFromKey to DinnCashActivity.From.yourOrder,
                                extraCompleteProfileKey to profile.profileInfo()?.completeProfile,
                                extraEmailVerifiedKey to profile.profileInfo()?.emailVerified,
                                extraFirstPurchaseKey to profile.profileFullData()?.badges?.customerHasFirstPurchase
                        ))
                    }
                }
            } else if (data?.action == PaywithFragment.Companion.ResultAction.DinCashAction.label) {
                // Switching to DinCash sets the type on the nonce repository first, then selects
                // it in the order view model, so both hold the same payment type.
                order.getPlaceOrderViewModel().nonceRepo.changePaymentType(PaymentType.DinCash)
                order.getPlaceOrderViewModel().selectPayment(PaymentType.DinCash)
            } else if (data?.action == PaywithFragment.Companion.ResultAction.CardAction.label) {
                // This is the same two-step switch as for DinCash, but for a card.
                order.getPlaceOrderViewModel().nonceRepo.changePaymentType(PaymentType.CARD)
                order.getPlaceOrderViewModel().selectPayment(PaymentType.CARD)
            } else if (data?.action == PaywithFragment.Companion.ResultAction.ChangeCardAction.label) {
                // Changing a card fetches a new client token and clears the registered flag.
                // Adding a card below does exactly the same.
                order.getPaymentViewModelFor().getBtClientToken()
                order.setRegisteredFlag(false)
            } else if (data?.action == PaywithFragment.Companion.ResultAction.AddCardAction.label) {
                order.getPaymentViewModelFor().getBtClientToken()
                order.setRegisteredFlag(false)
            } else if (data?.action == PaywithFragment.Companion.ResultAction.EmptyCardAction.label) {
                order.getPaymentViewModelFor().getBtClientToken()
                // An empty card list also fetches a token, but it is the only branch that sets the
                // flag to true.
                order.setRegisteredFlag(true)
            }
        }

    }
}
