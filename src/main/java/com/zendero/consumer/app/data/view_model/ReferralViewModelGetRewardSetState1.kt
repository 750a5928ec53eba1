/*
 * Starts reward loading by returning the referral state copied with rewardLoading set to true.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private object ReferralViewModelGetRewardSetState1 : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(rewardLoading = true)
	}


}
