/*
 * Publishes a history result into the referral state, using the captured view model, response and
 * loadMore flag, which is copied into isLoadingPagination.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ReferralExpiredResponse
import com.zendero.consumer.app.data.state.ReferralState
import app.util.toOneTimeBoolean

private class ReferralViewModelGetHistorySetState3 internal constructor(
	private val viewModel: ReferralViewModel,
	private val loadMore: Boolean,
	private val response: ReferralExpiredResponse
) : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			allHistoryData = Success(viewModel.allHistoryData),
			isDataHistory = response.data.data.isNotEmpty().toOneTimeBoolean(),
			isLoadingPagination = loadMore,
		)
	}


}
