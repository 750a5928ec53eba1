package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Clears passcodeEmailLoading; profileInfo and passcodeEmail are left untouched.
 */
object ResetEmailNotSendingState: Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(passcodeEmailLoading = false)
}
