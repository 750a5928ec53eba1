/*
 * On each profile state whose profileInfo is Success, calls showVerifyEmailDialog with that
 * profile's id and email.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileState

class ProfileStateListener(
    private val fragment: DinnCashFragment
) : (ProfileState) -> Unit {
    override operator fun invoke(profileState: ProfileState) {
        if (profileState.profileInfo is Success) {
            // Throws NullPointerException if the loaded profile has a null email.
            fragment.showVerifyEmailDialog(profileState.profileInfo()!!.id, profileState.profileInfo()!!.email!!)
        }
    }
}
