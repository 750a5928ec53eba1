package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

class ResendVerifyPhoneState5(
  private val error: Throwable,
) : Function1<ProfileState, ProfileState> {
  /**
   * Records the failure in resendPhone; resendPhoneLoading is left as it was.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(resendPhone =
      Fail(error))
}
