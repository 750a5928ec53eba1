package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets loading to true; ReminderListClear is the matching reset to false.
 */
object ReminderListLoading : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        loading = true
    )
}
