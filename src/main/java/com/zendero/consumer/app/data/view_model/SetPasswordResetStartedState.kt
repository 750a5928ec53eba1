package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Marks the reset as loading; resetPasscode keeps its value.
 */
internal object SetPasswordResetStartedState : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(resetPasscodeLoading = true)
}
