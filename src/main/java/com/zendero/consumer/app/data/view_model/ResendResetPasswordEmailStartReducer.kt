/*
 * Sets passcodeEmailLoading to true when an email resend starts;
 * ResendResetPasswordEmailResetReducer sets it back to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object ResendResetPasswordEmailStartReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(passcodeEmailLoading = true)

}
