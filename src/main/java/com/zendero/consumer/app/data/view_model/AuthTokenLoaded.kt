/*
 * Copies the first loaded Authentication's token and user id into state, sets tryLogin, and takes
 * level from SessionStore.
 */
package com.zendero.consumer.app.data.view_model

import app.util.SessionStore
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.state.AuthenticationState

internal class AuthTokenLoaded(private val auth: List<Authentication>) :
  (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Only index 0 is read; an empty list throws IndexOutOfBoundsException.
    val loadedUserId = auth[0].userId
    // level comes from SessionStore, not from the loaded Authentication.
    return state.copy(
      authenticationToken = auth[0].apiToken,
      userId = loadedUserId,
      level = SessionStore.instance.userLevel,
      tryLogin = true
    )
  }
}
