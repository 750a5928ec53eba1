/*
 * Stores response.data from a captured ReferralGenerateResponse as Success in rewardData. If that
 * data is null, the !! throws NullPointerException when invoked, and no state is returned.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ReferralGenerateResponse
import com.zendero.consumer.app.data.state.ReferralState

private class ReferralViewModelGetRewardSetState3 internal constructor(
	private val response: ReferralGenerateResponse
) : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			rewardData = Success(response.data!!),
		)
	}


}
