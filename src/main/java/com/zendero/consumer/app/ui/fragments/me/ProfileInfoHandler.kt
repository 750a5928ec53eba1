/*
 * Opens the deactivate dialog with the loaded profile's id and the delete response's
 * activeProfileBy, and throws if the profile info has not loaded.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.DeleteAccountResponse
import com.zendero.consumer.app.data.state.ProfileState

class ProfileInfoHandler(private val fragment: UpdateProfileFragment, private val deleteData: DeleteAccountResponse.Data) : Function1<ProfileState, Unit> {
    override fun invoke(state: ProfileState) {
        val profile = state.profileInfo()!!
        fragment.showDeactivateDialog(profile.id, deleteData.activeProfileBy)
    }
}
