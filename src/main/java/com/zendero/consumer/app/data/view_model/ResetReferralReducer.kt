package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets referralData back to Uninitialized; other fields stay as they were.
 */
internal object ResetReferralReducer : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            referralData = Uninitialized
        )
    }

}
