package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ReferralState

/**
 * Scan Qr failure Reducer initializer.
 * @param error Qr scan error.
 */
internal class ScanQrcodeFailureReducer(private val error: Throwable) : (ReferralState) -> ReferralState {

    /**
     * Reduce previous [ReferralState] to reflect failed scan.
     * @param previousState Previous state of Referral response.
     */
    override fun invoke(previousState: ReferralState): ReferralState {
        // Only scannedProfile changes; unlike the success path, nothing is saved to SessionStore.
        return previousState.copy(profileInfo = Fail(error))
    }

}
