package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Only updateProfile turns Fail; updateProfileFull keeps its last value.
 */
class ProfileViewModelUpdateProfileFailure(private val throwable: Throwable) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(updateProfile = Fail(throwable))
}
