package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Returns detail to Uninitialized, dropping any earlier Success or Fail.
 */
object ResetDetailState : (ReferralState)->ReferralState{
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        detail = Uninitialized
    )
}
