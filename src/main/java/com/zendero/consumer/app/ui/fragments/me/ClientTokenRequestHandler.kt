package com.zendero.consumer.app.ui.fragments.me

import com.braintreepayments.api.e2_2
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import com.zendero.consumer.app.data.state.PaymentState

internal class ClientTokenRequestHandler(
  private val listener: e2_2
) : (PaymentState) -> Unit {
  public override fun invoke(paymentState: PaymentState) {
    val value: TokenPaymentResponse.Data? = paymentState.btClientToken() as TokenPaymentResponse.Data?
    val token: String = value?.clientToken ?: ""
    listener.a(token)
  }
}
