/*
 * Applied by SignOutFailedHandler when sign-out errors; it does not touch logOutLoading, which
 * SignOutReset sets back to false.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Sets `logOut` to the same value as SignOutSucceeded.
 */
internal object SignOutFailed: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                logOut = Success(true)
        )
    }
}
