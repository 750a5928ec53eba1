/*
 * Reducer that sets resetPasscodeLoading to false; resetPasscode and all other fields are copied
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

internal object SetPasswordResetClearedState : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(resetPasscodeLoading = false)
}
