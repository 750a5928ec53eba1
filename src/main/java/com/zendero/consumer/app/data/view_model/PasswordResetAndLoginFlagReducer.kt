/*
 * Raises resetPasscodeLoading to true; PasswordResetAndLoginClearReducer lowers it again, and no
 * other state field changes.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

object PasswordResetAndLoginFlagReducer : Function1<AuthenticationState, AuthenticationState> {

    override operator fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(resetPasscodeLoading = true)
}
