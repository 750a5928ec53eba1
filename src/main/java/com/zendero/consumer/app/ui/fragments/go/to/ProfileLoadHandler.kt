package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Loads the profile of a signed-in user and then opens the DinnCash screen.
 */
internal class ProfileLoadHandler(
    private val fragment: GoToFragment
) : (AuthenticationState, ProfileState) -> Unit {

    override fun invoke(
        auth: AuthenticationState,
        @Suppress("UNUSED_PARAMETER") profile: ProfileState
    ) {
        // Both token and user id must be non-null; otherwise no profile request is made and
        // DinnCash is not opened.
        if (auth.authenticationToken != null && auth.userId != null) {
            fragment.profileViewModel.getProfile(auth.userId, DinnCashLauncher(fragment))
        }
    }
}
