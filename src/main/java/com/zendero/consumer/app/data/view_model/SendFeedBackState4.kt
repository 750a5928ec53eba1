package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.FeedbackData
import com.zendero.consumer.app.data.state.ProfileState

class SendFeedBackState4(
  private val feedback: FeedbackData,
) : Function1<ProfileState, ProfileState> {
  /**
   * Wraps the given FeedbackData in Success; feedbackLoading is left unchanged.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(feedback =
      Success(feedback))
}
