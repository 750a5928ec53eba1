package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Reducer that sets multipleLogin to Success with the given profile and leaves other fields
 * unchanged.
 */
internal class LoginSuccessState(private val profile: Profile)
    : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(multipleLogin = Success(profile))
    }
}
