package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Only updatePhoneLoading is passed to copy, so updatePhone keeps its result.
 */
internal object RecoveryUpdatePhoneResetReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(updatePhoneLoading = false)
}
