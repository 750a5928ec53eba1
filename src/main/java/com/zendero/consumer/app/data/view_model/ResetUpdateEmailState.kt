/*
 * Returns updateEmail to Uninitialized, discarding any earlier result; every other ProfileState
 * field keeps its value.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetUpdateEmailState : Function1<ProfileState, ProfileState> {
  public override fun invoke(state: ProfileState): ProfileState = state.copy(updateEmail = Uninitialized)
}
