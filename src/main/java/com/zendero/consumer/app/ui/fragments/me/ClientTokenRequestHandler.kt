/*
 * Passes the Braintree client token held in PaymentState to a ClientTokenCallback, always through
 * onSuccess; invoking the Async yields null unless it has succeeded, and a missing value or token
 * is sent as an empty string.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.braintreepayments.api.ClientTokenCallback
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import com.zendero.consumer.app.data.state.PaymentState

internal class ClientTokenRequestHandler(
  private val listener: ClientTokenCallback
) : (PaymentState) -> Unit {
  public override fun invoke(paymentState: PaymentState) {
    val value: TokenPaymentResponse.Data? = paymentState.btClientToken() as TokenPaymentResponse.Data?
    val token: String = value?.clientToken ?: ""
    listener.onSuccess(token)
  }
}
