/*
 * Stores response.data from a captured ReferralDetailResponse as Success in detail. If
 * response.data is null, the !! throws NullPointerException when this runs, and no state is
 * returned.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ReferralDetailResponse
import com.zendero.consumer.app.data.state.ReferralState

private class ReferralViewModelGetDetailSetState3 internal constructor(
	private val response: ReferralDetailResponse
) : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			detail = Success(response.data!!),
		)
	}


}
