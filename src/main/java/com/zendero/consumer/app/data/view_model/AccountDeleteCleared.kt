package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Clears only the deleteAccountLoading flag. The checkAccount result stays as set.
 */
internal object AccountDeleteCleared : (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    return state.copy(deleteAccountLoading = false)
  }
}
