package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Clears invitedFriendData to Uninitialized; every other field is carried over unchanged.
 */
internal object ResetInvitedFriendReducer : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            invitedFriendData = Uninitialized
        )
    }

}
