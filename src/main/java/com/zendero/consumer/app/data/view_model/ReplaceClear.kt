package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets replaceLoading back to false, pairing with ReplaceStart; replaceRequest is kept.
 */
object ReplaceClear : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        replaceLoading = false
    )
}
