package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Returns claimRewardReminder to Uninitialized; all other fields keep their values.
 */
object ResetClaimRewardReminderState : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        claimRewardReminder = Uninitialized
    )
}
