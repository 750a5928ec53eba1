package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Both fields come from one response, so profileInfo and profileFullData always agree after a
 * successful update.
 */
class ProfileViewModelUpdateProfileSuccess(private val response: ProfileResponse) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(
        profileInfo = Success(response.data!!),
        profileFullData = Success(ProfileFullData(response.data!!, response.badges)),
    )

}
