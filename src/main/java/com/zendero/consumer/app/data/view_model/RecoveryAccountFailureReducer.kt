package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Records the error as Fail, replacing any earlier Success in recovery.
 */
internal class RecoveryAccountFailureReducer(private val error: Throwable) :
    (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(recovery = Fail(error = error))
}
