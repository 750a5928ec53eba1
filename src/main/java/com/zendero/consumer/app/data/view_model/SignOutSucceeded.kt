/*
 * Reducer applied by SignOutSucceededHandler that sets logOut to Success(true); logOutLoading is
 * left for SignOutReset to clear.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState

internal object SignOutSucceeded: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                logOut = Success(true)
        )
    }
}
