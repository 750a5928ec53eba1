package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Only verifyProfile turns Fail; profileInfo and profileFullData keep their last values.
 */
class ProfileViewModelVerifyPhoneFailure(private val throwable: Throwable) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(verifyProfile = Fail(throwable))
}
