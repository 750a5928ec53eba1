/*
 * Returns a copy of SettingState whose addCreditCard holds Fail with the given error, leaving
 * every other field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

private class AddCreditCardFailure(private val error: Throwable) : (SettingState) -> SettingState {

    override fun invoke(p1: SettingState): SettingState {
        return p1.copy(addCreditCard = Fail(error))
    }

}
