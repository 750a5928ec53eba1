/*
 * Moves the authentication state into the second-authentication step. It clears loginResponse and
 * sessionId, sets isSecondAuth, and reads userLevel from SessionStore at the moment of the call.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState
import app.util.SessionStore

internal object CheckAuthenticationSetState : (AuthenticationState)->AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(
            loginResponse = null,
            sessionId = null,
            userLevel = SessionStore.getUserLevel(),
            isSecondAuth = true
        )
    }
}
