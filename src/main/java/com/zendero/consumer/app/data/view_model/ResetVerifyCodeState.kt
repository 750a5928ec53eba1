package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetVerifyCodeState : Function1<ProfileState, ProfileState> {
  /**
   * Resets passcodeHash to Uninitialized, discarding any earlier Success or Fail.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(passcodeHash = Uninitialized)
}
