package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

class SendFeedBackState5(
  private val error: Throwable,
) : Function1<ProfileState, ProfileState> {
  /**
   * Stores the error as Fail in feedback; feedbackLoading is not changed.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(feedback =
      Fail(error))
}
