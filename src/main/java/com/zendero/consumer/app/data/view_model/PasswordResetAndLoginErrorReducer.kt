/*
 * Stores the given error as a Fail in resetPasscode; resetPasscodeLoading is not touched here and
 * is left to a separate reducer such as PasswordResetAndLoginClearReducer.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

class PasswordResetAndLoginErrorReducer(val error: Throwable) : Function1<AuthenticationState, AuthenticationState> {

    override operator fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            resetPasscode = Fail(error)
        )
}
