package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

class FcmTokenErrorReducer(val error: Throwable) : Function1<AuthenticationState, AuthenticationState> {

    /**
     * Only the sign-in result changes; the token keeps its value.
     */
    override operator fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(
            auth = Fail(error)
        )
}
