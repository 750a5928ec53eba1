/*
 * A state reducer that clears the isLoading flag on an AuthenticationState and copies every other
 * field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object VerifyPhoneClearUpdate : Function1<AuthenticationState, AuthenticationState> {
    override fun invoke(state: AuthenticationState): AuthenticationState =
            state.copy(
                    isLoading = false
            )
}
