package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileSettingData
import com.zendero.consumer.app.data.state.SettingState

private class ProfileSettingNotAMemberSuccess(private val data: ProfileSettingData) : (SettingState) -> SettingState {

    override fun invoke(p1: SettingState): SettingState {
        // Writes the same profileSetting field as ProfileSettingSuccess, replacing that
        // result.
        return p1.copy(profileSetting = Success(data))
    }

}
