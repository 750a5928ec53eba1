/*
 * Holds a throwable and, when invoked, stores it as Fail in passcodeEmail, leaving
 * passcodeEmailLoading and all other fields as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class SendResetPasswordEmailFail(private val throwable: Throwable) : (AuthenticationState) -> AuthenticationState {
    override operator fun invoke(state: AuthenticationState): AuthenticationState = state.copy(
        passcodeEmail = Fail(throwable)
    )
}
