package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Resets only readRewardReminder to Uninitialized; the other fields are copied unchanged.
 */
internal object ResetReferralReminderReducer : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            readRewardReminder = Uninitialized
        )
    }

}
