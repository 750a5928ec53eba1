/*
 * Lowers deleteAccountLoading to false, undoing DeleteAccountLoading; deleteAccount itself is not
 * changed.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object DeleteAccountReset : (AuthenticationState)->AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(deleteAccountLoading = false)
    }
}
