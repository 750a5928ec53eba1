/*
 * Copies SettingState with addCreditCard set to Success of the given ProfileSettingData, replacing
 * any earlier Fail or Success there.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileSettingData
import com.zendero.consumer.app.data.state.SettingState

private class AddCreditCardSuccess(private val data: ProfileSettingData) : (SettingState) -> SettingState {

    override fun invoke(p1: SettingState): SettingState {
        return p1.copy(addCreditCard = Success(data))
    }

}
