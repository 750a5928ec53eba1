/*
 * Reducer that puts a new cleanLocation signal into the authentication state; ResetLocationCache
 * makes the identical copy.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState
import app.util.toOneTimeBoolean

internal object SetLocationCache : (AuthenticationState)->AuthenticationState {

    /**
     * Sets cleanLocation to a fresh one-time true.
     */
    override fun invoke(state: AuthenticationState): AuthenticationState {
        // The flag is built anew on each call rather than taken from the current state.
        return state.copy(cleanLocation = true.toOneTimeBoolean())
    }
}
