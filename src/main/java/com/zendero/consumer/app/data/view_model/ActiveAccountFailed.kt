package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Keeps the error in `activeAccount` so observers can tell a failure from an account that was never
 * loaded.
 */
internal class ActiveAccountFailed(private val err: Throwable): (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                activeAccount = Fail(err)
        )
    }
}
