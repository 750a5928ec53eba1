package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class AppVersionFailed(private val throwable: Throwable) :
  (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Wraps the error in Fail. forceUpdating is left as it is.
    return state.copy(forceUpdate = Fail(throwable))
  }
}
