/*
 * Sets logOut to Success(true) and leaves logOutLoading and every other field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState

object SignOutErrorReducer : Function1<AuthenticationState, AuthenticationState> {
    override fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            logOut = Success(true)
        )

}
