package com.zendero.consumer.app.data.view_model

import app.util.SessionStore
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.state.AuthenticationState

internal class AuthTokenLoaded(private val auth: List<Authentication>) :
  (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Only the first entry is read. An empty list throws IndexOutOfBoundsException.
    val loadedUserId = auth[0].userId
    // userLevel comes from SessionStore, not from the loaded Authentication.
    return state.copy(
      authToken = auth[0].apiToken,
      userId = loadedUserId,
      userLevel = SessionStore.instance.userLevel,
      authenticated = true
    )
  }
}
