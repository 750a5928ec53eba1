/*
 * Reducer that puts the given error into profileInfo as Fail; loading and profileFullData keep
 * their values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

class TimeOutErrorState(val error: Throwable): Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(profileInfo = Fail(error))
}
