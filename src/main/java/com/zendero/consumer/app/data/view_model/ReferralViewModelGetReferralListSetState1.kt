package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

private class ReferralViewModelGetReferralListSetState1 internal constructor(
	private val showLoading: Boolean
) : Function1<ReferralState, ReferralState> {


	/**
	 * referralLoading is always set, but loading follows showLoading, so refreshes can
	 * skip it.
	 */
	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			loading = showLoading,
			referralLoading = true,
		)
	}


}
