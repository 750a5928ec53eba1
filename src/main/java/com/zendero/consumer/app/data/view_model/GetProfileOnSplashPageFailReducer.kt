/*
 * Stores Fail(throwable) in profileInfo; unlike the complete-profile failure, completedProfile and
 * profileFullData are left as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

internal class GetProfileOnSplashPageFailReducer(
    private val throwable: Throwable
) : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Fail(throwable))
}
