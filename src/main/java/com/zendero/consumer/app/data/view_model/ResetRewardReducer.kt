package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Clears rewardData to Uninitialized; all other fields keep their previous values.
 */
internal object ResetRewardReducer : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            rewardData = Uninitialized
        )
    }

}
