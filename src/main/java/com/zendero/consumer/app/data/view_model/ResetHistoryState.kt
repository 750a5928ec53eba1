package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Returns historyData to Uninitialized, dropping any earlier Success or Fail.
 */
object ResetHistoryState : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        historyData = Uninitialized
    )
}
