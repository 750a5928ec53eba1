package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Only profileInfo turns Fail; profileFullData keeps its last value.
 */
class ProfileViewModelUpdateProfileFailure(private val throwable: Throwable) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Fail(throwable))
}
