/*
 * Reducer that copies AuthenticationState with multipleLoading true; VerifyLoginFinished is the
 * reducer that sets it back to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object VerifyLoginStarted: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                multipleLoading = true
        )
    }
}
