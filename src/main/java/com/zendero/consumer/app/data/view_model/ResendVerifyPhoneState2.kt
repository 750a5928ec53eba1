package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object ResendVerifyPhoneState2 : Function1<ProfileState, ProfileState> {
  /**
   * Sets resendPhoneLoading true; resendPhone keeps its previous value until replaced.
   */
  public override fun invoke(state: ProfileState): ProfileState =
      state.copy(resendPhoneLoading = true)
}
