package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class ActiveAccountFailState(private val err: Throwable)
    : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        // Wraps the error in Fail so that verifyActiveAccount observers see the failure.
        return state.copy(verifyActiveAccount = Fail(err))
    }
}
