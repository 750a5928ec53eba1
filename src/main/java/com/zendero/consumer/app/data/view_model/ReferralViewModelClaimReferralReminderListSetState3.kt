/*
 * Returns a copy of the referral state with loading cleared back to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private object ReferralViewModelClaimReferralReminderListSetState3 : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(loading = false)
	}


}
