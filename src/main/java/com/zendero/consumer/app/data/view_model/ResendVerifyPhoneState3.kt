package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object ResendVerifyPhoneState3 : Function1<ProfileState, ProfileState> {
  /**
   * Clears resendPhoneLoading only; resendPhone is not touched by this reducer.
   */
  public override fun invoke(state: ProfileState): ProfileState =
      state.copy(resendPhoneLoading = false)
}
