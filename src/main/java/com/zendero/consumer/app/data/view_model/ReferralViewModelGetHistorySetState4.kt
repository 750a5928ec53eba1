/*
 * Records a failed history request by returning the state copied with the captured Throwable as
 * Fail in historyData.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ReferralState

private class ReferralViewModelGetHistorySetState4 internal constructor(
	private val e: Throwable
) : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			historyData = Fail(e),
		)
	}


}
