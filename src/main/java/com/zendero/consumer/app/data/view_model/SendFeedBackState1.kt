package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object SendFeedBackState1 : Function1<ProfileState, ProfileState> {
  /**
   * Sets feedbackLoading true only; feedback keeps its previous value meanwhile.
   */
  public override fun invoke(state: ProfileState): ProfileState = state.copy(feedbackLoading =
      true)
}
