package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Returns verifyActiveAccount to Uninitialized, the Async state before any request was made.
 */
internal object ResetActiveAccountReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(verifyActiveAccount = Uninitialized)
}
