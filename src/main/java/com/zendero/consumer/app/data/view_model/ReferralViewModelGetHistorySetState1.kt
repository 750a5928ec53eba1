/*
 * Copies the referral state with historyLoading equal to the showLoading flag captured at
 * construction, so false leaves the indicator off.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private class ReferralViewModelGetHistorySetState1 internal constructor(
	private val showLoading: Boolean
) : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			historyLoading = showLoading,
		)
	}


}
