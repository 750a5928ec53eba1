package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Raises only the flag; profileInfo itself is left as it was.
 */
object ProfileViewModelUpdateProfileLoading : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(loading = true)
}
