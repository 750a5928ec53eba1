/*
 * Lowers forceUpdating on a copied state to end the version check; forceUpdate keeps its stored
 * result.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AppVersionChecked : (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    return state.copy(forceUpdating = false)
  }
}
