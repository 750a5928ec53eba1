/*
 * On a loaded profile response, marks the view model as fetched, saves the badge flags and profile
 * to SessionStore, then publishes the profile and full data as Success.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import app.util.SessionStore

class SplashProfileLoadedHandler(private val viewModel: ProfileViewModel) : Function1<ProfileResponse, Unit> {
    override fun invoke(response: ProfileResponse) {
        viewModel.isGet = true
        SessionStore.setCustomerHasFirstIncompletePurchase(response.badges.customerHasFirstIncompletePurchase)
        SessionStore.setCustomerHasFirstPurchase(response.badges.customerHasFirstPurchase)
        // This assertion throws on null data after isGet and the badge flags are already set, but
        // before any state changes.
        SessionStore.saveProfile(response.data!!)

        viewModel.setState { copy(
            profileInfo = Success(response.data),
            profileFullData = Success(ProfileFullData(response.data, response.badges))
        ) }
    }
}
