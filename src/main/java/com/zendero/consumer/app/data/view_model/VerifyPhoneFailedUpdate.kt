/*
 * A state reducer that sets verifyProfile to Fail wrapping the given throwable. Because the data
 * class copy is used, isLoading and all other fields keep their values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class VerifyPhoneFailedUpdate(private val e: Throwable) :
        Function1<AuthenticationState, AuthenticationState> {
    override fun invoke(state: AuthenticationState): AuthenticationState =
            state.copy(
                    verifyProfile = Fail(e)
            )

}
