/*
 * Reducer that writes an already-updated profile into profileInfo and, when given, the matching
 * full data into profileFullData, both as Success. It computes nothing itself;
 * UpdateDinnCashReducer builds both arguments.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Represents success state for updating the DinnCash balance
 *
 * @property newProfileFullData
 * @property profile
 * @constructor
 */
internal class UpdateDinnCashProfileState constructor(
    private val newProfileFullData: ProfileFullData?,
    private val profile: Profile
) :
    Function1<ProfileState, ProfileState> {
        override fun invoke(state: ProfileState): ProfileState =
            if (newProfileFullData != null) {
                state.copy(
                    profileInfo = Success(profile),
                    profileFullData = Success(newProfileFullData)
                )
            } else {
                // Coming from UpdateDinnCashReducer, null means the state held no full data, so
                // profileFullData keeps its current value.
                state.copy(profileInfo = Success(profile))
            }
    }
