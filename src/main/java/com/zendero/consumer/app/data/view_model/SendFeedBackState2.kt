package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object SendFeedBackState2 : Function1<ProfileState, ProfileState> {
  /**
   * Clears feedbackLoading only; the feedback field is not changed here.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(feedbackLoading =
      false)
}
