package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Sets multipleLoading to true. LoginResetState sets it back to false.
 */
internal object LoginResetStateTrue : (AuthenticationState) -> AuthenticationState {
    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(multipleLoading = true)
    }
}
