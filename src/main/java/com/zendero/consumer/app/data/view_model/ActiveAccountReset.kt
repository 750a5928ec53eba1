/*
 * Returns a copy of the authentication state with isAccountActivated set to true and every other
 * field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object ActiveAccountReset : (AuthenticationState)->AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(
            isAccountActivated = true
        )
    }
}
