/*
 * Takes a response and, when invoked, stores its data.attempt value wrapped in Success as
 * passcodeEmail; other fields keep their values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.state.AuthenticationState

internal class SendResetPasswordEmailSuccess(private val response: MultipleLoginResponse) : (AuthenticationState) -> AuthenticationState {
    /**
     * A null data or attempt throws NullPointerException here.
     */
    override operator fun invoke(state: AuthenticationState) = state.copy(
        passcodeEmail = Success(response.data!!.attempt!!)
    )
}
