package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Only passcodeEmail becomes Fail; profileInfo keeps its last value.
 */
class ResetEmailErrorState(private val error: Throwable): Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(passcodeEmail = Fail(error))
}
