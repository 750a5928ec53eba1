/*
 * Reducer for a finished phone verification, built from the verification record and a profile
 * response, and applied to ProfileState in a single copy.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.VerifyProfile

/**
 * Mirrors the email success: one response sets profileInfo and profileFullData, and
 * verifyProfile holds this verification.
 */
class ProfileViewModelVerifyPhoneSuccess(
    private val verifyProfile: VerifyProfile,
    private val response: ProfileResponse
) : (ProfileState) -> ProfileState {
    /**
     * response.data!! throws a NullPointerException if data is null, and verifyProfileLoading
     * stays raised until VerifyPhoneDone lowers it.
     */
    override fun invoke(state: ProfileState): ProfileState = state.copy(
        profileInfo = Success(response.data!!),
        verifyProfile = Success(verifyProfile),
        profileFullData = Success(ProfileFullData(response.data!!, response.badges)),
    )
}
