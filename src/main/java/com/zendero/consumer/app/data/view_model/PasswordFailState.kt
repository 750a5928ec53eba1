package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class PasswordFailState(private val err: Throwable)
    : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        // Records the passcode error as Fail in passcodeHash and leaves other fields unchanged.
        return state.copy(passcodeHash = Fail(err))
    }
}
