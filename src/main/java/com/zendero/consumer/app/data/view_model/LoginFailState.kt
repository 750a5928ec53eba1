/*
 * Reducer that records a login error as Fail in multipleLogin and copies every other
 * AuthenticationState field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class LoginFailState(private val err: Throwable)
    : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(multipleLogin = Fail(err))
    }
}
