/*
 * A state reducer that wraps the given VerifyProfile in Success and stores it in verifyProfile. It
 * keeps isLoading and every other field from the incoming state.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.VerifyProfile

internal class VerifyPhoneSucceededUpdate(private val profile: VerifyProfile) :
        Function1<AuthenticationState, AuthenticationState> {
    override fun invoke(state: AuthenticationState): AuthenticationState =
            state.copy(
                    verifyProfile = Success(profile)
            )

}
