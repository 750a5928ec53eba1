/*
 * Lowers the reset-passcode loading flag and leaves every other state field, resetPasscode
 * included, unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

object PasswordResetAndLoginClearReducer : Function1<AuthenticationState, AuthenticationState> {

    override operator fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            resetPasscodeLoading = false
        )
}
