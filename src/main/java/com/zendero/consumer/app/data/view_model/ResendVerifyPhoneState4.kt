/*
 * Records a completed phone resend by storing the response's attempt value in resendPhone as
 * Success.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Holds the response until the reducer is applied; resendPhoneLoading is not changed.
 */
class ResendVerifyPhoneState4(
  private val response: CustomerResponse,
) : Function1<ProfileState, ProfileState> {
  /**
   * A null response.data makes !! throw NullPointerException before resendPhone is set.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(resendPhone =
      Success(
      response.data!!.attempt))
}
