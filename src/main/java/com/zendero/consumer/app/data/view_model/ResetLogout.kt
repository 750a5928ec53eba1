package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Clears both logOut and notAMemberLogOut at once, leaving other fields unchanged.
 */
internal object ResetLogout : (AuthenticationState) -> AuthenticationState {
    override operator fun invoke(state: AuthenticationState) = state.copy(
        logOut = Uninitialized,
        notAMemberLogOut = Uninitialized
    )
}
