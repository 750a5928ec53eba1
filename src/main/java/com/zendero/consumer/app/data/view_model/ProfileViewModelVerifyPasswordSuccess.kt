package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.PasswordResponse
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Stores the customer nested in the response; profileFullData is not refreshed here.
 */
class ProfileViewModelVerifyPasswordSuccess(private val response: PasswordResponse) :
    (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(profileInfo = Success(response.data!!.customer))
}
