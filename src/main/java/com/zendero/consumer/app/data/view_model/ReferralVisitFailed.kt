/*
 * Reducer that marks the referral first-visit lookup as failed, wrapping the error in Fail.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

internal class ReferralVisitFailed(
    private val error: Throwable
) : Function1<SettingState, SettingState> {
    /**
     * firstVisitLoading is left unchanged.
     */
    override fun invoke(state: SettingState): SettingState =
        state.copy(
            isReferralFirstTime = Fail(error)
        )
}
