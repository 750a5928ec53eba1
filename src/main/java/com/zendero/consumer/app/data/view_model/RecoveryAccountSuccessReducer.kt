/*
 * Stores the code from a recovery response as Success in recovery and leaves every other field as
 * it was; response.data must be non-null, or !! throws NullPointerException.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RecoveryResponse
import com.zendero.consumer.app.data.state.AuthenticationState

internal class RecoveryAccountSuccessReducer(private val response: RecoveryResponse) :
    (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(recovery = Success(response.data!!.code))

}
