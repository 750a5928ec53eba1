/*
 * Fills profileInfo and profileFullData with Success values built from NoAMemberData's profile and
 * badges, without any response; loading and completedProfile stay unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

internal object GetProfileIncludeNotAMemberReducer : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState {
        val response = NoAMemberData
        return state.copy(profileInfo = Success(response.profile),
            profileFullData = Success(ProfileFullData(response.profile,
            response.badges)))
    }
}
