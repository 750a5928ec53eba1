/*
 * Maps a state to a copy whose updatePhone is back at Uninitialized, with all other fields kept as
 * they are.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

internal object ResetUpdatePhone : (AuthenticationState) -> AuthenticationState {
    operator override fun invoke(state: AuthenticationState) = state.copy(
        updatePhone = Uninitialized
    )
}
