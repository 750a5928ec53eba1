/*
 * Records a finished phone number check. checkPhoneNumber becomes Success, but its value is the
 * response's status.success field, so the stored value is the server's outcome.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.state.AuthenticationState

internal class CheckPhoneNumberSuccess(private val response: EmptyResponse)
                                      : (AuthenticationState)->AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(checkPhoneNumber = Success(response.status.success))
    }
}
