package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object DeleteAccountLoading : (AuthenticationState)->AuthenticationState {

    /**
     * Only raises the flag. deleteAccount is not touched here.
     */
    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(deleteAccountLoading = true)
    }
}
