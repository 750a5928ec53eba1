/*
 * Reducer that stores a reminder error as Fail in readRewardReminder; the loading flag is left for
 * ReminderListClear.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ReferralState

class ReminderListFail(
    private val err: Throwable
) : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        readRewardReminder = Fail(err)
    )
}
