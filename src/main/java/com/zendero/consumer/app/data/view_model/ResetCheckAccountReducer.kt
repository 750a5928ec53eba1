package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Sets checkAccount back to Uninitialized, so an earlier Success or Fail is discarded.
 */
internal object ResetCheckAccountReducer : (AuthenticationState) -> AuthenticationState {
    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(checkAccount = Uninitialized)
}
