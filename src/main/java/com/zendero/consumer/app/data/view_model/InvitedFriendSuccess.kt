/*
 * Reducer that stores the data of an invited-friend response as Success in invitedFriendData,
 * leaving every other field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ReferralGenerateResponse
import com.zendero.consumer.app.data.state.ReferralState

class InvitedFriendSuccess(
    private val response: ReferralGenerateResponse
) : (ReferralState)->ReferralState {
    /**
     * Throws NullPointerException when response.data is null.
     */
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        invitedFriendData = Success(response.data!!)
    )
}
