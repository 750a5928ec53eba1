/*
 * A state reducer: invoking it on an AuthenticationState returns a copy with only the two login
 * results reset.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * The FCM token update failed: as in updateFcmToken's error branch, the login fields go back to
 * Uninitialized and the error itself is not kept.
 */
class ErrorStateUpdate(private val error: Throwable) : (AuthenticationState) -> AuthenticationState {
    override fun invoke(state: AuthenticationState) =
        state.copy(multipleLogin = Uninitialized, authenticationInfo = Uninitialized)
}
