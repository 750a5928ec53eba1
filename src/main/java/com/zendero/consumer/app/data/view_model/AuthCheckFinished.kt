package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AuthCheckFinished : (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Lowers authLoading only. tryLogin and authenticationToken are not reset here.
    return state.copy(authLoading = false)
  }
}
