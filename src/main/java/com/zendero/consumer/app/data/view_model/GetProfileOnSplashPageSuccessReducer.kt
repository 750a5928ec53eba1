/*
 * Builds Success values for profileInfo and profileFullData from response.data and badges; the !!
 * throws if data is null. Unlike GetProfileSuccessReducer, it leaves oneTimeProfileFullData,
 * loading and completedProfile unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

internal class GetProfileOnSplashPageSuccessReducer(
    private val response: ProfileResponse
) : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Success(response.data!!),
        profileFullData = Success(ProfileFullData(response.data!!,
        response.badges)))
}
