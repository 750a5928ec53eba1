/*
 * Stores the given error as Fail in profileSetting, and every other SettingState field keeps its
 * value.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelGetProfileSettingFailReducer(private val error: Throwable) :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(profileSetting = Fail(error))
}
