/*
 * Clears both loading flags at once, returning a copy with loading and referralLoading set to
 * false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private object ReferralViewModelGetReferralListSetState2 : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(loading = false, referralLoading = false)
	}


}
