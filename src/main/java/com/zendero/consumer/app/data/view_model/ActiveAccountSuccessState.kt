/*
 * Reducer that turns a MultipleLoginResponse into a Success value for verifyActiveAccount, holding
 * the response's customer.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.state.AuthenticationState
import app.util.SessionStore

internal class ActiveAccountSuccessState(private val auth: MultipleLoginResponse)
    : (AuthenticationState) -> AuthenticationState {

    /**
     * The !! operators throw NullPointerException when data or customer is null, so the response
     * must carry both before this reducer runs.
     */
    override fun invoke(state: AuthenticationState): AuthenticationState {

        // The customer profile is returned with the stored user token attached.
        return state.copy(verifyActiveAccount = Success(auth.data!!.customer!!.copy(
                token = SessionStore.instance.getUserToken())))
    }
}
