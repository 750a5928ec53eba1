/*
 * Reducer holding the profile passed in; it writes only multipleLogin, so multipleLoading stays as
 * it is until VerifyLoginFinished clears it.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Records the verified profile in `multipleLogin`, replacing any earlier Fail.
 */
internal class VerifyLoginSucceeded(private val profile: Profile): (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
            multipleLogin = Success(profile)
        )
    }
}
