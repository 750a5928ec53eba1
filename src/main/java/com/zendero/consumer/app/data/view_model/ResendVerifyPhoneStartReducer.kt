package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Raises resendPhoneLoading; ResendVerifyPhoneResetReducer is the one that sets it false.
 */
internal object ResendVerifyPhoneStartReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(resendPhoneLoading = true)

}
