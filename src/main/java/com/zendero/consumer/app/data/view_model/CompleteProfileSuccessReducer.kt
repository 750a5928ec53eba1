package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

internal class CompleteProfileSuccessReducer(
    private val response: ProfileResponse
) : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    /**
     * Fills profile and profileFullData from the same response and sets completedProfile to true.
     * The view model has already asserted that response.data is non-null.
     */
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Success(response.data!!),
        completedProfile = true,
        profileFullData = Success(ProfileFullData(response.data!!,
        response.badges)))
}
