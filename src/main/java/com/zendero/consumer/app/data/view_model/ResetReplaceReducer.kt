package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Clears replaceData to Uninitialized; other fields are carried over unchanged.
 */
internal object ResetReplaceReducer :  (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            replaceData = Uninitialized
        )
    }

}
