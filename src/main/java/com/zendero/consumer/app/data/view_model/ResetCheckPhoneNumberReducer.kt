package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Discards any earlier checkPhoneNumber result by setting it to Uninitialized; nothing else
 * changes.
 */
internal object ResetCheckPhoneNumberReducer : (AuthenticationState) -> AuthenticationState {

    override fun invoke(currentState: AuthenticationState): AuthenticationState =
        currentState.copy(checkPhoneNumber = Uninitialized)

}
