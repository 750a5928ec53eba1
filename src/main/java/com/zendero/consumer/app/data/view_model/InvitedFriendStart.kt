package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets invitedFriendLoading to true; invitedFriendRequest is left holding its previous value.
 */
object InvitedFriendStart : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        invitedFriendLoading = true
    )
}
