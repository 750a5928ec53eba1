/*
 * Reducer that applies a successful reset: the whole VerifyProfile goes into resetPasscode and its
 * nested profile into profileInfo, both as Success; resetPasscodeLoading is left as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.VerifyProfile

/**
 * Represents successful/Success password reset response
 */
internal class SetPasswordResetProfileState constructor(private val profile: VerifyProfile) :
    Function1<ProfileState, ProfileState> {
        override fun invoke(state: ProfileState): ProfileState = state.copy(
            resetPasscode = Success(profile),
            profileInfo = Success(profile.profile)
        )
    }
