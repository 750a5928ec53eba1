/*
 * Opens the dialog the fragment has pending, passing the loaded profile's id and, for email or
 * phone changes, the passcode hash.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.PasscodeHash
import com.zendero.consumer.app.data.state.ProfileState

class ProfileEditHandler(
    private val fragment: UpdateProfileFragment,
    private val hash: PasscodeHash
) : Function1<ProfileState, Unit> {
    override fun invoke(state: ProfileState) {
        // Throws if the profile info has not loaded yet.
        val profileInfo = state.profileInfo()!!
        val pendingType = fragment.pendingType

        when (pendingType) {
            UpdateProfileFragment.Type.UpdateEmail -> { fragment.showUpdateEmailDialog(profileInfo.id, hash.hash) }
            UpdateProfileFragment.Type.UpdatePhone -> { fragment.showUpdatePhoneDialog(profileInfo.id, hash.hash) }
            // Needs no hash, but throws when the profile has no email.
            UpdateProfileFragment.Type.VerifyEmail -> fragment.showVerifyEmailDialog(profileInfo.id, profileInfo.email!!)
            else -> return
        }
    }
}
