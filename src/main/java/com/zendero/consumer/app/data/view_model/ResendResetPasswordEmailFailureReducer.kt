package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Stores the error as Fail; passcodeEmailLoading is left for
 * ResendResetPasswordEmailResetReducer.
 */
internal class ResendResetPasswordEmailFailureReducer(private val error: Throwable) :
    (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(passcodeEmail = Fail(error = error))
}
