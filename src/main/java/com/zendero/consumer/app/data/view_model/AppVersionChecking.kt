package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AppVersionChecking : (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Sets only forceUpdating. forceUpdate keeps its previous value.
    return state.copy(forceUpdating = true)
  }
}
