/*
 * Marks sign-out done by setting logOut to Success(true); logOutLoading is left for
 * SignOutProgressReducer to lower.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.AuthenticationState

object SignOutSuccessReducer : Function1<AuthenticationState, AuthenticationState> {
    override fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            logOut = Success(true)
        )

}
