/*
 * Builds a reducer that sets auth to LOGIN_SUCCESSFUL with the given profile and copies the
 * profile's token into authenticationToken, leaving other state fields as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * The profile is captured once at construction and reused each time the reducer runs.
 */
class FcmTokenLoginReducer(val data: Profile) : Function1<AuthenticationState, AuthenticationState> {

    /**
     * Unlike FcmTokenSuccessReducer, the token is copied without a null check.
     */
    override operator fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            auth = Success(Pair(AuthenticationState.AuthResult.LOGIN_SUCCESSFUL, data)),
            authenticationToken = data.token
        )
}
