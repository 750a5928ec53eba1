/*
 * Returns updatePhone to Uninitialized, dropping any earlier Success or Fail; other ProfileState
 * fields keep their values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetUpdatePhoneState : Function1<ProfileState, ProfileState> {
  public override fun invoke(state: ProfileState): ProfileState = state.copy(updatePhone = Uninitialized)
}
