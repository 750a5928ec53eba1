package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.airbnb.mvrx.Uninitialized
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.PaymentMethodNonce
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.SettingState

internal class PaymentNonceHandler(
  val result: DropInResult,
  val fragment: DinnCashFragment,
) : Function3<ProfileState, PaymentState, SettingState, Unit> {
  override fun invoke(
    profile: ProfileState,
    payment: PaymentState,
    settings: SettingState
  ) {
    // Skips when profile info was never requested or the drop-in result holds no nonce.
    if (profile.profileInfo != Uninitialized && result.b() != null) {
      val paymentMethodNonce = result.b() as PaymentMethodNonce
      // The custom option tops up by a price truncated to a whole number, so 25.9 sends "25".
      // Other selections top up by option id.
      if (optionsControllerOf(fragment)
          .selected.isNotEmpty() && optionsControllerOf(
          fragment
        ).selected == optionsControllerOf(
          fragment
        ).otherOptionId
      ) {
        // Other option: top up by the entered amount.
        topUpByPriceOf(
          fragment,
          optionsControllerOf(fragment)
            .otherDincash.amount.toInt().toString(),
          paymentMethodNonce.a()
        )
      } else {
        // Using selected options.
        topUpByIdOf(
          fragment,
          optionsControllerOf(fragment).selected,
          paymentMethodNonce.a()
        )
      }
      // Runs after the top-up request and passes the profile level along with the nonce.
      dinnCashViewModelOf(fragment)
        .applyPaymentNonce(
          profile.profileInfo()!!
            .level, paymentMethodNonce
        )
    }
  }
}
