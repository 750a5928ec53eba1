/*
 * Reducer that sets activeAccountVerifiedState to false and copies every other AuthenticationState
 * field unchanged; ActiveAccountVerifiedState sets it back to true.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object ActiveAccountResetState : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(activeAccountVerifiedState = false)
    }
}
