/*
 * Stores the response's attempt value in resendEmail as Success once an email resend has
 * completed.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.state.ProfileState

class ResendVerifyEmailState3(
  private val response: CustomerResponse,
) : Function1<ProfileState, ProfileState> {
  /**
   * A null response.data throws NullPointerException; resendEmailLoading keeps its value.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(resendEmail =
      Success(response.data!!.attempt))
}
