/*
 * Lowers passcodeHashLoading, which VerifyPasswordLoading raised; passcodeHash and profileInfo are
 * left untouched.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object ProfileViewModelVerifyPasswordDone : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = state.copy(passcodeHashLoading = false)
}
