package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets removeLoading back to false, pairing with RemoveStart; removeFriendData is kept.
 */
object RemoveClear : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        removeLoading = false
    )
}
