/*
 * Sets the profile's _dinCash balance to a given price: invoke reads the current state, copies the
 * profile with the new balance, puts that profile into the full data when any exists, and passes
 * both to model.setState through UpdateDinnCashProfileState. With no profile loaded, nothing is
 * set.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

internal class UpdateDinnCashReducer constructor(
    private val price: Double,
    private val model: ProfileViewModel
) :
    Function1<ProfileState, Unit> {
        override fun invoke(state: ProfileState) {
            // price replaces the balance and is not added to it: with a price of 12.5, dinCash
            // becomes 12.5 whatever it was.
            val profile: Profile? = state.profileInfo()?.copy(
                _dinCash = price
            )
            val profileFullData: ProfileFullData? = if (profile != null && state.profileFullData()
                != null
            ) {
                // The positional argument replaces the first constructor property; the rest is
                // kept.
                state.profileFullData()!!.copy(
                    profile
                )
            } else {
                null
            }
            if (profile != null) {
                model.setState(UpdateDinnCashProfileState(profileFullData, profile))
            }
        }
    }
