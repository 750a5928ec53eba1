package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import app.util.SessionStore

class SplashProfileLoadedHandler(private val viewModel: ProfileViewModel) : Function1<ProfileResponse, Unit> {
    override fun invoke(response: ProfileResponse) {
        viewModel.setGet(true)
        SessionStore.ApplySetCustomerHasFirstIncompletePurchase(response.badges.customerHasFirstIncompletePurchase)
        SessionStore.ApplySetCustomerHasFirstPurchase(response.badges.customerHasFirstPurchase)
        // The !! throws when data is null, after setGet and both badge flags are already applied
        // but before the state update, so state keeps its prior customer.
        SessionStore.saveProfile(response.data!!)

        viewModel.setState { copy(
            currentCustomer = Success(response.data),
            fullProfileData = Success(ProfileFullData(response.data, response.badges))
        ) }
    }
}
