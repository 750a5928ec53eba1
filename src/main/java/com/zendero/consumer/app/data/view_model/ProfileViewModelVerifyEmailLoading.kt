package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Raises only verifyProfileLoading; verifyProfile is untouched until Success or Failure.
 */
object ProfileViewModelVerifyEmailLoading : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(verifyProfileLoading = true)
}
