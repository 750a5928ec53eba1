package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets loading back to false; reminderSetListRequest keeps its last result.
 */
object ReminderListClear : (ReferralState)->ReferralState{
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        loading = false
    )
}
