/*
 * Puts data into profileSetting as Success, the same field the default-card fail reducer writes,
 * so the latest outcome replaces the earlier one.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileSettingData
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelSetDefaultCreditCardSuccessReducer(private val data: ProfileSettingData) :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(profileSetting = Success(data))
}
