package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Failure lands on passcodeHash, not updateProfile, so the profile stays as it was.
 */
class ProfileViewModelVerifyPasswordFailure(private val throwable: Throwable) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(passcodeHash = Fail(throwable))
}
