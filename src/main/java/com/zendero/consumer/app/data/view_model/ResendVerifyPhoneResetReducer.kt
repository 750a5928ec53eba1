package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Clears only the busy flag; resendPhone keeps its last result.
 */
internal object ResendVerifyPhoneResetReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(resendPhoneLoading = false)

}
