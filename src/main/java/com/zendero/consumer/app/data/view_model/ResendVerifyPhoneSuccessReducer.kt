/*
 * Stores the attempt from a phone resend response as Success in resendPhone; resendPhoneLoading
 * stays true until ResendVerifyPhoneResetReducer runs.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RecoveryPhoneResponse
import com.zendero.consumer.app.data.state.AuthenticationState

internal class ResendVerifyPhoneSuccessReducer(private val response: RecoveryPhoneResponse) :
    (AuthenticationState) -> AuthenticationState {

    /**
     * response.data must be non-null, or !! throws NullPointerException.
     */
    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(resendPhone = Success(response.data!!.attempt))
}
