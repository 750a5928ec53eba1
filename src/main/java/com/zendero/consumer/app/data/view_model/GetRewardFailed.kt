package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Stores err as Fail in rewardData; every other field is copied unchanged.
 */
class GetRewardFailed(
    private val err: Throwable
) : (ReferralState)->ReferralState{
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        rewardData = Fail(err)
    )
}
