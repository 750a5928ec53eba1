/*
 * Lowers logOutLoading to false, undoing SignOutStartReducer's flag, without touching logOut or
 * any other field.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

object SignOutProgressReducer : Function1<AuthenticationState, AuthenticationState> {
    override fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            logOutLoading = false
        )

}
