package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets removeLoading to true; removeFriendData is left holding its previous result.
 */
object RemoveStart : (ReferralState)->ReferralState{
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        removeLoading = true
    )
}
