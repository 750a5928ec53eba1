package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets removeLoaded to true; removeRequest is left holding its previous result.
 */
object RemoveStart : (ReferralState)->ReferralState{
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        removeLoading = true
    )
}
