/*
 * Reducer that sets readRewardReminder to Success(true), with no response payload; loading is left
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ReferralState

object ReminderListSuccess : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        readRewardReminder = Success(true)
    )
}
