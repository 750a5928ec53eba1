package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets invitedFriendLoading back to false, pairing with InvitedFriendStart; the request is kept.
 */
object InvitedFriendClear : (ReferralState)->ReferralState{
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        invitedFriendLoading = false
    )
}
