/*
 * Reducer that copies AuthenticationState with logOutLoading false, undoing SignOutStarted; logOut
 * keeps whatever result was set.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object SignOutReset: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                logOutLoading = false
        )
    }
}
