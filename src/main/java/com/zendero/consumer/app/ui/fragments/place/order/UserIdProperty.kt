/*
 * Selector returning the possibly null user id held in the authentication state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.AuthenticationState

internal object UserIdProperty : (AuthenticationState) -> String? {
    override fun invoke(authenticationState: AuthenticationState) = authenticationState.userId
}
