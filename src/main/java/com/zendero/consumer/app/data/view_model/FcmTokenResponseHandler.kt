/*
 * Applies FcmTokenLoginReducer, built from the profile held since construction, when an FCM token
 * response arrives.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.FcmTokenResponse
import com.zendero.consumer.app.data.model.Profile

class FcmTokenResponseHandler(
    val viewModel: AuthenticationViewModel,
    val data: Profile
) :
    Function1<FcmTokenResponse, Unit> {
    /**
     * The response itself is not read.
     */
    override operator fun invoke(response: FcmTokenResponse) {
        viewModel.setState(FcmTokenLoginReducer(data))
    }
}
