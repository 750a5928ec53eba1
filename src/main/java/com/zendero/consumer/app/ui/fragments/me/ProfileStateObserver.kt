/*
 * Passes the loaded profile's id and email to the fragment once profileInfo is a Success; any
 * other state is ignored.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileState

class ProfileStateObserver(private val fragment: PaymentMethodFragment) :
    (ProfileState) -> Unit {
    override fun invoke(state: ProfileState) {
        if (state.profileInfo is Success<*>) {
            val profile = state.profileInfo()!!
            // A null email throws NullPointerException here.
            fragment.onProfileLoaded(profile.id, profile.email!!)
        }
    }
}
