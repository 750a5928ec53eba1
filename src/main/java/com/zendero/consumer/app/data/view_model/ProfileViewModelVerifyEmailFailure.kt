package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Only verifyProfile turns Fail; profileInfo and profileFullData stay as they were.
 */
class ProfileViewModelVerifyEmailFailure(private val throwable: Throwable) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(verifyProfile = Fail(throwable))
}
