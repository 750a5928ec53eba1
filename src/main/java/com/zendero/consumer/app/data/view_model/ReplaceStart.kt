package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets replaceLoading to true; replaceRequest keeps whatever it held before.
 */
object ReplaceStart : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        replaceLoading = true
    )
}
