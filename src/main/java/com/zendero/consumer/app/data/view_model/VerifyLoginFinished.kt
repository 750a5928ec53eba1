/*
 * Reducer that copies AuthenticationState with multipleLoading false, the counterpart of
 * VerifyLoginStarted; multipleLogin keeps its Success or Fail.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object VerifyLoginFinished: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
            multipleLoading = false
        )
    }
}
