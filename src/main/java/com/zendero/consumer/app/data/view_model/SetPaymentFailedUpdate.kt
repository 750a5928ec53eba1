/*
 * Reducer that records a failed payment request by replacing payment with Fail carrying the given
 * error.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

internal class SetPaymentFailedUpdate(
    private val error: Throwable
) : Function1<SettingState, SettingState> {

    override fun invoke(state: SettingState): SettingState =
        state.copy(
            payment = Fail(error)
        )
}
