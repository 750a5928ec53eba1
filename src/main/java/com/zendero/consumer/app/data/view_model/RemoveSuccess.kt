package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ReferralGenerateResponse
import com.zendero.consumer.app.data.state.ReferralState

class RemoveSuccess(
    private val response: ReferralGenerateResponse
) : (ReferralState)->ReferralState {
    /**
     * Throws NullPointerException if response.data is null; removeFriendFailId is not touched on
     * success.
     */
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        removeFriendData = Success(response.data!!)
    )
}
