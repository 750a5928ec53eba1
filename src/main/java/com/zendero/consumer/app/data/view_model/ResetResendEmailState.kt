package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetResendEmailState : Function1<ProfileState, ProfileState> {
  /**
   * Returns resendEmail to Uninitialized, discarding any earlier Success or Fail result.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(resendEmail = Uninitialized)
}
