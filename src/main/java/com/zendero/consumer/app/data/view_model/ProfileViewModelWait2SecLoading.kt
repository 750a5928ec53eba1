package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Clears isOneTimeProfileFinish; oneTimeProfile keeps its previous value until Success.
 */
object ProfileViewModelWait2SecLoading : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(isOneTimeProfileFinish = false)
}
