/*
 * Opens the DinnCash deactivation dialog with the full profile data, its profile id and the delete
 * response's activeProfileBy, and throws if the full profile data has not loaded.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.DeleteAccountResponse
import com.zendero.consumer.app.data.state.ProfileState

class ProfileFullDataHandler(private val fragment: UpdateProfileFragment, private val deleteData: DeleteAccountResponse.Data) : Function1<ProfileState, Unit> {
    override fun invoke(state: ProfileState) {
        val data = state.profileFullData()!!
        fragment.showDinnCashDeactivateDialog(data.profile.id, deleteData.activeProfileBy, data)
    }
}
