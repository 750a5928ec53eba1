/*
 * Reducer that copies AuthenticationState with activeAccountLoading false; activeAccount is kept,
 * so a loaded or failed result survives.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.AuthenticationState

internal object ActiveAccountCleared: (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        return state.copy(
                activeAccountLoading = false
        )
    }
}
