/*
 * Reducer that clears removeFriendData to Uninitialized and sets removeFriendFailId back to -1,
 * keeping every other ReferralState field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

internal object ResetRemoveFriendReducer : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            removeFriendData = Uninitialized,
            removeFriendFailId = -1
        )
    }

}
