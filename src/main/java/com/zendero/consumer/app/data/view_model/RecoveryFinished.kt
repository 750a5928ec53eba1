/*
 * Reducer that copies AuthenticationState with recoveryLoading false, ending the mark set by
 * RecoveryStarted; other fields are untouched.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object RecoveryFinished: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                recoveryLoading = false
        )
    }
}
