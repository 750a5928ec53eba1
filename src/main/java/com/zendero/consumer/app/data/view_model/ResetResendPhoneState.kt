package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetResendPhoneState : Function1<ProfileState, ProfileState> {
  /**
   * Returns resendPhone to Uninitialized; resendPhoneLoading is not changed here.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(resendPhone = Uninitialized)
}
