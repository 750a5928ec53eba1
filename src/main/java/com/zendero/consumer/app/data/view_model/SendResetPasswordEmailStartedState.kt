package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Marks the send as loading; passcodeEmail keeps its value.
 */
internal object SendResetPasswordEmailStartedState :
    Function1<ProfileState, ProfileState> {
        override fun invoke(state: ProfileState): ProfileState = state.copy(
            passcodeEmailLoading = true
        )
    }
