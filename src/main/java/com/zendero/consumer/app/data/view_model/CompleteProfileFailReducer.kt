package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

internal class CompleteProfileFailReducer(
    private val throwable: Throwable
) : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    /**
     * Clears completedProfile on failure, while profileFullData keeps whatever value it held before.
     */
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Fail(throwable),
        completedProfile = false)
}
