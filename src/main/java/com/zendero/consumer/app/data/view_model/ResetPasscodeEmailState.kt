package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetPasscodeEmailState : Function1<ProfileState, ProfileState> {
  /**
   * Drops any prior passcodeEmail result by returning it to Uninitialized.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(passcodeEmail = Uninitialized)
}
