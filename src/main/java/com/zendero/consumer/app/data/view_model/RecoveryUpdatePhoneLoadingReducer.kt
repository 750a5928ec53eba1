/*
 * Sets updatePhoneLoading to true when a phone update starts; RecoveryUpdatePhoneResetReducer sets
 * it back to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object RecoveryUpdatePhoneLoadingReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(updatePhoneLoading = true)
}
