/*
 * Passes the user id from each authentication update to the profile view model's
 * wait2SecToGetProfile.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.AuthenticationState

class AuthStateListener(
    private val fragment: DinnCashFragment
) : (
    AuthenticationState
) -> Unit {
    override operator fun invoke(authenticationState: AuthenticationState) {
        // When userId is null, nothing is called.
        authenticationState.userId?.let(fragment.profileViewModel::wait2SecToGetProfile)
    }
}
