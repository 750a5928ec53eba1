package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Needed after Success or Failure, since neither one clears verifyProfileLoading.
 */
object ProfileViewModelVerifyEmailDone : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(verifyProfileLoading = false)
}
