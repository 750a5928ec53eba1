package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

// Marks the reset password e-mail request as no longer in progress.
internal object SendResetPasswordEmailReset2 : (AuthenticationState) -> AuthenticationState {
    /**
     * Only the loading flag changes; passcodeEmail keeps whatever result was stored.
     */
    override operator fun invoke(state: AuthenticationState) = state.copy(
        passcodeEmailLoading = false
    )
}
