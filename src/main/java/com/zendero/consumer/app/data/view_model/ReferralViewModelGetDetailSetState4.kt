/*
 * Holds a Throwable and, when invoked, returns a copy of the state whose detail is Fail wrapping
 * that error.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ReferralState

private class ReferralViewModelGetDetailSetState4 internal constructor(
	private val e: Throwable
) : Function1<ReferralState, ReferralState> {


	override operator fun invoke(state: ReferralState): ReferralState {
		return state.copy(
			detail = Fail(e),
		)
	}


}
