/*
 * Returns a copy of the state where passcodeEmail is Uninitialized again; passcodeEmailLoading and
 * other fields are left as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

internal object ResetPasscodeEmail : (AuthenticationState) -> AuthenticationState {
    override operator fun invoke(state: AuthenticationState) = state.copy(
        passcodeEmail = Uninitialized
    )
}
