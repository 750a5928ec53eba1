package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

// Marks the passcode reset request as in progress.
internal object SetPasswordReset1 : (AuthenticationState) -> AuthenticationState {
    /**
     * Only the loading flag changes; resetPasscode keeps its previous result.
     */
    override operator fun invoke(state: AuthenticationState) = state.copy(
        resetPasscodeLoading = true
    )
}
