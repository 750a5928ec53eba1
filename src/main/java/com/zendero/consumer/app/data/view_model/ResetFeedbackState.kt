/*
 * Clears any earlier feedback result by returning feedback to Uninitialized, leaving
 * feedbackLoading as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetFeedbackState : Function1<ProfileState, ProfileState> {
  public override fun invoke(state: ProfileState): ProfileState = state.copy(feedback = Uninitialized)
}
