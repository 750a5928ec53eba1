/*
 * Lowers loading after a profile update; all other fields copy over unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object ProfileViewModelUpdateProfileDone : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(loading = false)
}
