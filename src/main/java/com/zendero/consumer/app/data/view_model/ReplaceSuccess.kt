/*
 * Reducer that stores the replace response's data as Success in replaceData.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ReferralGenerateResponse
import com.zendero.consumer.app.data.state.ReferralState

class ReplaceSuccess(
    private val response: ReferralGenerateResponse
) : (ReferralState)->ReferralState {
    /**
     * Throws NullPointerException if response.data is null, so a null payload is never wrapped.
     */
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        replaceData = Success(response.data!!)
    )
}
