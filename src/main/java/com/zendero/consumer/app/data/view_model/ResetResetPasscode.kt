/*
 * Returns a copy with resetPasscode cleared to Uninitialized; resetPasscodeLoading and the other
 * fields are copied over as they stand.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

internal object ResetResetPasscode : (AuthenticationState) -> AuthenticationState {
    override operator fun invoke(state: AuthenticationState) = state.copy(
        resetPasscode = Uninitialized
    )
}
