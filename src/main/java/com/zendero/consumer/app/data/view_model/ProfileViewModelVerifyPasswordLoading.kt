package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Raises only passcodeHashLoading; passcodeHash keeps its previous value meanwhile.
 */
object ProfileViewModelVerifyPasswordLoading : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(passcodeHashLoading = true)
}
