/*
 * Stores the attempt from a resend response as Success in passcodeEmail; passcodeEmailLoading is
 * left for ResendResetPasswordEmailResetReducer to clear.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.state.AuthenticationState

internal class ResendResetPasswordEmailSuccessReducer(private val response: MultipleLoginResponse) :
    (AuthenticationState) -> AuthenticationState {

    /**
     * Both data and its attempt must be non-null; either null makes !! throw.
     */
    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(passcodeEmail = Success(response.data!!.attempt!!))

}
