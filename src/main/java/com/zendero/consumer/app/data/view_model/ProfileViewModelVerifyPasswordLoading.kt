package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Raises only verifyPasswordLoading; passwordHash keeps its previous value meanwhile.
 */
object ProfileViewModelVerifyPasswordLoading : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(verifyPasswordLoading = true)
}
