/*
 * Saves the card nonce from a Braintree Drop-in result through the fragment, but only when the
 * profile fetch has started and the result actually holds a nonce.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.Uninitialized
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.PaymentMethodNonce
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState

internal class PaymentNonceHandler(
  private val result: DropInResult,
  private val fragment: PaymentMethodFragment
) : (ProfileState, PaymentState) -> Unit {
  public override fun invoke(profileState: ProfileState, paymentState: PaymentState) {
    // Loading, Success and Fail profile states all pass this check; only Uninitialized blocks the
    // save.
    if (profileState.profileInfo != Uninitialized && result.paymentMethodNonce != null) {
      val nonce: PaymentMethodNonce = result.paymentMethodNonce as PaymentMethodNonce
      fragment.saveCreditCardNonce(nonce.string)
    }
  }
}
