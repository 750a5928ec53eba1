/*
 * Sets profileSetting back to Uninitialized, dropping any earlier Success or Fail so the field
 * reads as never requested.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.SettingState

object SettingViewModelResetProfileSettingReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(profileSetting = Uninitialized)
}
