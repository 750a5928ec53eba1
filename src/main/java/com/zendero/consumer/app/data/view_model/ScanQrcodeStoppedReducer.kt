package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Clears loading only; any scannedProfile result already stored is kept.
 */
internal object ScanQrcodeStoppedReducer : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            loading = false
        )
    }

}
