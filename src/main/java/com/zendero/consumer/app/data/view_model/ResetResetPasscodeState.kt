package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetResetPasscodeState : Function1<ProfileState, ProfileState> {
  /**
   * Drops the prior resetPasscode result; no other field in state changes.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(resetPasscode = Uninitialized)
}
