package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState

internal object DeleteAccountSuccess : (AuthenticationState)->AuthenticationState {

    /**
     * Sets the result only. deleteAccountLoading needs its own reset.
     */
    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(deleteAccount = Success(true))
    }
}
