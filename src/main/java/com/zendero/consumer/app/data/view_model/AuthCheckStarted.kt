package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AuthCheckStarted : (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Raises authLoading. All other state fields are copied unchanged.
    return state.copy(authLoading = true)
  }
}
