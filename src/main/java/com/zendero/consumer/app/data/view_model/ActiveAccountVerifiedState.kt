/*
 * Reducer that sets activeAccountVerifiedState to true and copies other fields unchanged;
 * ActiveAccountResetState clears it to false again.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object ActiveAccountVerifiedState : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(activeAccountVerifiedState = true)
    }
}
