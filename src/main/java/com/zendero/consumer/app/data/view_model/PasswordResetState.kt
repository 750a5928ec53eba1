package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Sets passcodeHashLoading to true. PasswordClearState clears it again.
 */
internal object PasswordResetState : (AuthenticationState) -> AuthenticationState {
    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(passcodeHashLoading = true)
    }
}
