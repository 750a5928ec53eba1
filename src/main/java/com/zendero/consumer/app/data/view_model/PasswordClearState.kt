package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Clears the passcodeHashLoading that PasswordResetState set and copies other fields unchanged.
 */
internal object PasswordClearState : (AuthenticationState) -> AuthenticationState {
    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(passcodeHashLoading = false)
    }
}
