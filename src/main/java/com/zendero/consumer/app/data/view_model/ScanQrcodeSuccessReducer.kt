/*
 * Reducer for a successful QR scan: saves the response's data through SessionStore, then stores it
 * as Success in profileInfo.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ReferralResponse
import com.zendero.consumer.app.data.state.ReferralState
import app.util.SessionStore

internal class ScanQrcodeSuccessReducer(private val response: ReferralResponse) : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        // Throws NullPointerException when response.data is null, so nothing is saved or copied.
        val data = response.data!!
        SessionStore.instance.saveProfile(data)
        return previousState.copy(
            profileInfo = Success(data)
        )
    }

}
