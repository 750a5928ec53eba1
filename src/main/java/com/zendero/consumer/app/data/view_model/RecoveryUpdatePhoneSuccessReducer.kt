/*
 * Stores the attempt from a phone-update response as Success in updatePhone; updatePhoneLoading is
 * left as it was, so RecoveryUpdatePhoneResetReducer still has to clear it.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RecoveryPhoneResponse
import com.zendero.consumer.app.data.state.AuthenticationState

internal class RecoveryUpdatePhoneSuccessReducer(private val response: RecoveryPhoneResponse) :
    (AuthenticationState) -> AuthenticationState {

    /**
     * response.data must be non-null, or !! throws NullPointerException here.
     */
    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(updatePhone = Success(response.data!!.attempt))
}
