package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Records a failed reset; resetPasscodeLoading is left as it was.
 */
class PasswordResetErrorReducer(val error: Throwable) : Function1<AuthenticationState, AuthenticationState> {

    override operator fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            resetPasscode = Fail(error)
        )
}
