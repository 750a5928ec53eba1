/*
 * Reducer that returns a copy of AuthenticationState with only recoveryLoading switched to true;
 * every other field carries over unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Marks recoveryLoading in progress until RecoveryFinished runs.
 */
internal object RecoveryStarted: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                recoveryLoading = true
        )
    }
}
