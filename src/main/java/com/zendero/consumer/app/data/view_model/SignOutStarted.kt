/*
 * Reducer that copies AuthenticationState with logOutLoading true; SignOutStartedHandler applies
 * it and SignOutReset clears it.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object SignOutStarted: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                logOutLoading = true
        )
    }
}
