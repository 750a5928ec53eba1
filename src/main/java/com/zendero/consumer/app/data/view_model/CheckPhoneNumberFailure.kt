/*
 * Reducer built around a captured error. Invoking it stores Fail(err) in checkPhoneNumber and
 * leaves the rest of the state unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class CheckPhoneNumberFailure(private val err: Throwable)
                                      : (AuthenticationState)->AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(checkPhoneNumber = Fail(err))
    }
}
