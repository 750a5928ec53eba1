package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileState
import app.util.toOneTimeProfile

/**
 * Replaces oneTimeProfile with the converted response.data; isOneTimeProfileFinish stays false until Done.
 */
class ProfileViewModelWait2SecSuccess(private val response: ProfileResponse) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(
        oneTimeProfile = response.data!!.toOneTimeProfile()
    )
}
