/*
 * Marks detail loading by returning the referral state copied with loading set to true.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private object ReferralViewModelGetDetailSetState1 : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			loading = true,
		)
	}


}
