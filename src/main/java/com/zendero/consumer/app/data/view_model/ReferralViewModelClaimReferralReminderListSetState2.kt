/*
 * Returns a copy of the referral state with loading set to true, leaving the other fields as
 * passed in.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private object ReferralViewModelClaimReferralReminderListSetState2 : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			loading = true,
		)
	}


}
