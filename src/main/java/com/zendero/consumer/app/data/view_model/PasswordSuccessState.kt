package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PasscodeHash

/**
 * Reducer that stores the given passcode hash as Success in passcodeHash and leaves other fields
 * unchanged.
 */
internal class PasswordSuccessState(private val hash: PasscodeHash)
    : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                passcodeHash = Success(hash)
        )
    }
}
