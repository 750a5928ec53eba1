/*
 * Returns verifyProfile to Uninitialized, discarding any earlier Success or Fail; other
 * ProfileState fields stay unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

object ResetVerifyProfileState : Function1<ProfileState, ProfileState> {
  public override fun invoke(state: ProfileState): ProfileState =
      state.copy(verifyProfile = Uninitialized)
}
