package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ReferralState

class RemoveFail(
    private val err: Throwable,
    private val id: Int
) : (ReferralState)->ReferralState{
    /**
     * Writes id to removeFriendFailId together with the Fail, so both change in one state update.
     */
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        removeFriendData = Fail(err),
        removeFriendFailId = id
    )
}
