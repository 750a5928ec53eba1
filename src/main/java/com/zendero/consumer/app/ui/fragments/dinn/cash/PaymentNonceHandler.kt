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
    if (profile.profileInfo != Uninitialized && result.paymentMethodNonce != null) {
      val paymentMethodNonce = result.paymentMethodNonce as PaymentMethodNonce
      // The custom option tops up by a price truncated to a whole number, so 25.9 sends "25".
      // Other selections top up by option id.
      if (fragment.optionsController
          .selected.isNotEmpty() && fragment.optionsController.selected == fragment.optionsController.otherOptionId
      ) {
        // Other option: top up by the entered amount.
        fragment.topUpByPrice(
          fragment.optionsController
            .otherDincash.amount.toInt().toString(),
          paymentMethodNonce.string
        )
      } else {
        // Using selected options.
        fragment.topUpById(
          fragment.optionsController.selected,
          paymentMethodNonce.string
        )
      }
      // Runs after the top-up request and passes the profile level along with the nonce; without
      // a loaded profile (still loading or failed) the top-up is sent and the nonce is not applied.
      fragment.dinnCashViewModel
        .applyPaymentNonce(
          profile.profileInfo()
            ?.level ?: return, paymentMethodNonce
        )
    }
  }
}
