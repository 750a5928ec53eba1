/*
 * Reducer that applies a successful send response: the attempt and the customer from response.data
 * go into passcodeEmail and profileInfo as Success. response.data must be non-null, or invoke
 * throws.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Represents successful/Success send reset password email response
 */
internal class SendResetPasswordEmailSuccessState constructor(
    private val response: CustomerResponse
) :
    Function1<ProfileState, ProfileState> {
        override fun invoke(state: ProfileState): ProfileState = state.copy(
            passcodeEmail = Success(response.data!!.attempt),
            profileInfo = Success(response.data!!.customer)
        )
    }
