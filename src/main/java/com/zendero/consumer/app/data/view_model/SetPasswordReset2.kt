package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

// Marks the passcode reset request as no longer in progress.
internal object SetPasswordReset2 : (AuthenticationState) -> AuthenticationState {
    /**
     * Only the loading flag changes; resetPasscode keeps whatever result was stored.
     */
    override operator fun invoke(state: AuthenticationState) = state.copy(
        resetPasscodeLoading = false
    )
}
