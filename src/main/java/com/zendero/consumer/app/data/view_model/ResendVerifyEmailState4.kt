package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

class ResendVerifyEmailState4(
  private val error: Throwable,
) : Function1<ProfileState, ProfileState> {
  /**
   * Stores the error as Fail in resendEmail; resendEmailLoading is left unchanged.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(resendEmail =
      Fail(error))
}
