/*
 * Reducer that sets passcodeEmailLoading to false; every other field, passcodeEmail included, is
 * copied unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

internal object SendResetPasswordEmailClearedState : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(passcodeEmailLoading = false)
}
