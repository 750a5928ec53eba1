/*
 * Acts on the label of the payment option the user tapped. The top-up label opens the DinnCash
 * screen, the other-payment label calls observePaywithState, and any other label is a request to
 * place the order. Placing passes a chain of checks: loaded profile, DinnCash enabled, non-empty
 * order total, then login level. Only then does checkRestaurantStatus receive a PaymentTypeHandler
 * to carry on.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.util.launchActivity
import app.order.model.PlaceOrderState
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

internal class PaymentSelectionHandler(
        private val label:String,
        private val order: BasePlaceOrder
) :(ProfileState, PlaceOrderState, PaymentState)->Unit{

    override fun invoke(profile: ProfileState, shoppingCart: PlaceOrderState, payment: PaymentState) {
        // Labels are compared as exact, case-sensitive strings.
        if (label == "Top up DinnCash") {
            // An initializer built from the profile state fills the DinnCash intent, which is
            // launched with request code 202.
            val initializeDinnCashIntent = DinnCashIntentInitializer(profile)
            order.launchActivity<DinnCashActivity>(202, null, initializeDinnCashIntent)
        } else if (label == "Choose other payment") {
            order.observePaywithState()
        } else {
            // The tap is ignored with no feedback if the profile has not loaded as Success,
            // DinnCash is disabled, or getOrderTotal() is an empty string.
            if (profile.profileInfo is Success) {
                if (order.isDinnCashEnabled()) {
                    if(order.getOrderTotal().length > 0){
                        profile.profileInfo()?.let { userProfile ->
                            when (userProfile.level) {
                                // A user at NoLogin level is sent to AuthenticationActivity with
                                // request code 109 instead of placing the order.
                                Level.NoLogin.value -> {
                                    val initializeAuthenticationActivity = AuthenticationIntentInitializer
                                    order.launchActivity<AuthenticationActivity>(109, null, initializeAuthenticationActivity)
                                }
                                // A level outside these four matches no branch, so nothing
                                // happens.
                                Level.NotFinishProfile.value,
                                Level.NotFinishFirstOrder.value,
                                Level.FinishProfileAndFirstOrder.value ->{
                                    // an expired card nonce blocks placing a card order
                                    if(order.getPlaceOrderViewModel().nonceRepo.isExpireNonce()&&shoppingCart.currentPayment == PaymentType.CARD){
                                        // let is inline, so this return leaves invoke itself and
                                        // checkRestaurantStatus is skipped.
                                        return
                                    }
                                    order.checkRestaurantStatus(
                                            PaymentTypeHandler(shoppingCart,order)
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
