package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object ClearTryLoginState : (AuthenticationState)->AuthenticationState {

    /**
     * Only clears tryLogin. Every other login field is kept.
     */
    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(tryLogin = false)
    }
}
