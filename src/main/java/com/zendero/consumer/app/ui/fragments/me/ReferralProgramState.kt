package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.state.GlobalState

/**
 * Defaults give the starting state: not loading, with null pageData until data is set.
 */
data class ReferralProgramState(
  val loading: Boolean = false,
  val pageData: GlobalState.OneTime<ReferralPageData>? = null
) : MvRxState {
}
