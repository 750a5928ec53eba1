/*
 * Reducer that sets profileSuccessState to true and copies other AuthenticationState fields
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object PhoneVerifiedState : (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {
        return state.copy(profileSuccessState = true)
    }
}
