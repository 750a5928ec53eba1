/*
 * Stores the given PasscodeHash in ProfileState, wrapped as Success.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.PasscodeHash
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Sets passcodeHash alone; the profile update comes from VerifyPasswordSuccess.
 */
class ProfileViewModelVerifyPasswordHash(private val passcodeHash: PasscodeHash) : (ProfileState) -> ProfileState {
    /**
     * Replaces any earlier Fail; passcodeHashLoading stays as it was until VerifyPasswordDone
     * lowers it.
     */
    override fun invoke(state: ProfileState): ProfileState = state.copy(passcodeHash = Success(passcodeHash))
}
