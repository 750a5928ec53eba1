/*
 * Holds a VerifyProfile and stores it, wrapped in Success, in resetPasscode; resetPasscodeLoading
 * and every other field are copied unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.VerifyProfile

internal class SetPasswordReset4(private val profile: VerifyProfile) : (AuthenticationState) -> AuthenticationState {
    override operator fun invoke(state: AuthenticationState) = state.copy(
        resetPasscode = Success(profile)
    )
}
