/*
 * Reducer that records a failed invited-friend request by storing the error as Fail in
 * invitedFriendData.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ReferralState

class InvitedFriendFail(
    private val err: Throwable
) : (ReferralState)->ReferralState {
    override fun invoke(state: ReferralState): ReferralState = state.copy(
        invitedFriendData = Fail(err)
    )
}
