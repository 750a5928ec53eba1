package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.AppUpdateObject
import com.zendero.consumer.app.data.state.AuthenticationState

internal class AppVersionUpdate(private val update: AppUpdateObject) :
  (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Stores the update as Success, replacing any earlier Fail in forceUpdate.
    return state.copy(forceUpdate = Success(update))
  }
}
