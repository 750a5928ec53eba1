/*
 * Produces a copy of the state with verifyProfile set back to Uninitialized; the rest of the
 * fields keep their values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

internal object ResetVerifyProfile : (AuthenticationState) -> AuthenticationState {
    override operator fun invoke(state: AuthenticationState) = state.copy(
        verifyProfile = Uninitialized
    )
}
