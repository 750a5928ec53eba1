package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Returns a copy with forceUpdate back at Uninitialized; other fields keep their values.
 */
internal object ResetCheckVersion : (AuthenticationState) -> AuthenticationState {
    override operator fun invoke(state: AuthenticationState) = state.copy(
        forceUpdate = Uninitialized
    )
}
