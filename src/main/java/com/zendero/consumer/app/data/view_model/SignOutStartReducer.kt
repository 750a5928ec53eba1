package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

object SignOutStartReducer : Function1<AuthenticationState, AuthenticationState> {
    /**
     * Raises the sign-out progress flag; earlier logOut is kept.
     */
    override fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            logOutLoading = true
        )

}
