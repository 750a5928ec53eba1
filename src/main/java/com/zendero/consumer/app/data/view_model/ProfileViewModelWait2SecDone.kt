package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Success does not set isOneTimeProfileFinish, so this must be applied as well.
 */
object ProfileViewModelWait2SecDone : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(isOneTimeProfileFinish = true)
}
