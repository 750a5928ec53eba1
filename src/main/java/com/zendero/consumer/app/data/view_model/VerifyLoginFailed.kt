package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Keeps the cause in `multipleLogin`. Loading is cleared separately by VerifyLoginFinished.
 */
internal class VerifyLoginFailed(private val err: Throwable): (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
            multipleLogin = Fail(err)
        )
    }
}
