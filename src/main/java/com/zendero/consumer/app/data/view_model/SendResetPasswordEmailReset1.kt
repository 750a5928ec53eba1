package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

// Marks the reset password e-mail request as in progress.
internal object SendResetPasswordEmailReset1 : (AuthenticationState) -> AuthenticationState {
    /**
     * Only the loading flag changes; passcodeEmail keeps its previous result.
     */
    override operator fun invoke(state: AuthenticationState) = state.copy(
        passcodeEmailLoading = true
    )
}
