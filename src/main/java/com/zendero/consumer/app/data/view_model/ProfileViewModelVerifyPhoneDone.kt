/*
 * Lowers verifyProfileLoading, the flag shared with the email reducers, when phone verification
 * ends.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object ProfileViewModelVerifyPhoneDone : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(verifyProfileLoading = false)
}
