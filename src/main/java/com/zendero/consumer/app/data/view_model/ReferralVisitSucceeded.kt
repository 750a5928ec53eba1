/*
 * Reducer that stores a successful referral first-visit result as Success of a Boolean converted
 * from the response value.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.SettingResponse
import com.zendero.consumer.app.data.state.SettingState

internal class ReferralVisitSucceeded(
    private val response: SettingResponse
) : Function1<SettingState, SettingState> {
    /**
     * data!! throws if response.data is null.
     */
    override fun invoke(state: SettingState): SettingState =
        state.copy(
            isReferralFirstTime = Success(response.data!!.value.toBoolean())
        )
}
