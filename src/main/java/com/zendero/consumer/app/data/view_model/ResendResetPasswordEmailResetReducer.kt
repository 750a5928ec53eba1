package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Clears only the busy flag; passcodeEmail keeps its last result.
 */
internal object ResendResetPasswordEmailResetReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(passcodeEmailLoading = false)
}
