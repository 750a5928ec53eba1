package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.OneTimeProfileFullData
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState
import app.util.toOneTimeFullProfile

internal class GetProfileSuccessReducer(
    private val response: ProfileResponse,
    private val viewModel: ProfileViewModel
) : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    /**
     * Unlike the splash reducer, this also fills oneTimeProfileFullData. Its timestamp is read
     * from the repository when the reducer runs, not when the response arrived.
     */
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Success(response.data!!),
        profileFullData = Success(ProfileFullData(response.data!!,
        response.badges)),
        oneTimeProfileFullData = OneTimeProfileFullData(response.data!!,
        response.badges,
        viewModel.profileRepository.timestamp).toOneTimeFullProfile())
}
