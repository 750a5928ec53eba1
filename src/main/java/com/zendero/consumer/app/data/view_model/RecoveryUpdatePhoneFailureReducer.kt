package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Replaces updatePhone with Fail; updatePhoneLoading is not touched,
 * RecoveryUpdatePhoneResetReducer clears it.
 */
internal class RecoveryUpdatePhoneFailureReducer(private val error: Throwable) :
    (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(updatePhone = Fail(error = error))

}
