/*
 * Stores the given error as Fail in deleteAccount. deleteAccountLoading is left as it is, so
 * lowering that flag takes DeleteAccountReset.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class DeleteAccountFailure(private val error: Throwable)
    : (AuthenticationState)->AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(
            deleteAccount = Fail(
                error = error
            )
        )
    }
}
