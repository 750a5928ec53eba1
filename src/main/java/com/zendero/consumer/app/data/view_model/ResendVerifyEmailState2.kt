package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Turns off resendEmailLoading only; resendEmail keeps whatever Async value it held.
 */
object ResendVerifyEmailState2 : Function1<ProfileState, ProfileState> {
  public override fun invoke(state: ProfileState): ProfileState =
      state.copy(resendEmailLoading = false)
}
