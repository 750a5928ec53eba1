package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Stores the error as Fail; resendPhoneLoading is not touched, the reset reducer clears it.
 */
internal class ResendVerifyPhoneFailureReducer(private val error: Throwable) :
    (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(resendPhone = Fail(error = error))
}
