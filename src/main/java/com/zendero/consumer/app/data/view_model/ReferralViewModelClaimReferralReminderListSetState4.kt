/*
 * Records a successful reminder claim by returning a copy of the state with claimRewardReminder
 * set to Success(true).
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ReferralState

private object ReferralViewModelClaimReferralReminderListSetState4 : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(claimRewardReminder = Success(true))
	}


}
