package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Only profileInfo returns to Uninitialized; every other field is copied unchanged.
 */
object ResetState : (ReferralState)->ReferralState{
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        profileInfo = Uninitialized
    )
}
