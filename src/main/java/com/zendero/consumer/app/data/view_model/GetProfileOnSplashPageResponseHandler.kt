/*
 * Handles a splash profile response: sets isGet, copies the two badge flags and the profile into
 * SessionStore, then reduces state with GetProfileOnSplashPageSuccessReducer. response.data must
 * be non-null; otherwise the !! on saving throws before setState runs.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.ProfileResponse
import app.util.SessionStore

internal class GetProfileOnSplashPageResponseHandler(
    private val viewModel: ProfileViewModel
) : kotlin.jvm.functions.Function1<ProfileResponse, Unit> {
    override fun invoke(response: ProfileResponse) {
        viewModel.isGet = true
        SessionStore.apply {
            setCustomerHasFirstIncompletePurchase(response.badges.customerHasFirstIncompletePurchase)
            setCustomerHasFirstPurchase(response.badges.customerHasFirstPurchase)
            saveProfile(response.data!!)
        }
        viewModel.setState { GetProfileOnSplashPageSuccessReducer(response)(this) }
    }
}
