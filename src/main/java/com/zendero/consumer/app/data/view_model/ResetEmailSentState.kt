package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.state.ProfileState

/**
 * One response fills both profileInfo and passcodeEmail, so the two fields describe the
 * same reply.
 */
class ResetEmailSentState(private val response: CustomerResponse): Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(profileInfo = Success(response.data!!.customer), passcodeEmail = Success(response.data!!.attempt))
}
