package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileSettingData
import com.zendero.consumer.app.data.state.SettingState

private class ProfileSettingSuccess(private val data: ProfileSettingData) : (SettingState) -> SettingState {

    override fun invoke(p1: SettingState): SettingState {
        // Overwrites profileSetting with Success, dropping any earlier Fail held there.
        return p1.copy(profileSetting = Success(data))
    }

}
