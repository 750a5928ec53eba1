package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ReferralState

/**
 * Sets loading; scannedProfile and other fields are left unchanged.
 */
internal object ScanQrcodeStartedReducer : (ReferralState) -> ReferralState {

    override fun invoke(previousState: ReferralState): ReferralState {
        return previousState.copy(
            loading = true
        )
    }

}
