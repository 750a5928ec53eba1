/*
 * Resets login progress: loginAsync returns to Uninitialized, and loginResponse and sessionId are
 * cleared. skipToken decides whether token is kept (true) or also set to null (false).
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

internal class ClearState(private val skipToken: Boolean) : (AuthenticationState)->AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return if(skipToken){
            state.copy(loginAsync = Uninitialized, loginResponse = null, sessionId = null)
        }else {
            state.copy(loginAsync = Uninitialized, loginResponse = null, token = null, sessionId = null)
        }
    }
}
