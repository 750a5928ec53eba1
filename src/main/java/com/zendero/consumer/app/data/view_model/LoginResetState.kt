package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Counterpart of LoginResetStateTrue that clears multipleLoading and leaves other fields
 * unchanged.
 */
internal object LoginResetState : (AuthenticationState) -> AuthenticationState {
    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(multipleLoading = false)
    }
}
