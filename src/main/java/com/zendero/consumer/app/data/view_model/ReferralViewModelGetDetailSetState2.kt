/*
 * Ends detail loading by returning a copy of the state with loading set to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private object ReferralViewModelGetDetailSetState2 : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(loading = false)
	}


}
