/*
 * Raises deleteAccountLoading on a copied state to mark deletion in progress; every other field
 * stays unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AccountDeleteStarted : (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    return state.copy(deleteAccountLoading = true)
  }
}
