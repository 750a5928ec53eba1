package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

internal class CompleteProfileSuccessReducer(
    private val response: ProfileResponse
) : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    /**
     * Fills profile and profileFullData from the same response and sets isSet to true. A null
     * response.data is wrapped in Success as it is.
     */
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Success(response.data),
        isSet = true,
        profileFullData = Success(ProfileFullData(response.data,
        response.badges)))
}
