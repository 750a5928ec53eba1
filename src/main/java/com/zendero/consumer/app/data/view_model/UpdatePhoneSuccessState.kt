/*
 * Reducer that stores the attempt from a successful phone-update response in updatePhone as
 * Success; profileInfo is left unchanged, and response.data must be non-null or invoke throws.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Represents successful/Success update phone response
 */
internal class UpdatePhoneSuccessState constructor(private val response: CustomerResponse) :
    Function1<ProfileState, ProfileState> {
        override fun invoke(state: ProfileState): ProfileState = state.copy(
            updatePhone = Success(response.data!!.attempt)
        )
    }
