package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

private object ProfileSettingNotAMemberLoading : (SettingState) -> SettingState {
    override fun invoke(p1: SettingState): SettingState {
        // Uses the same profileSettingLoading flag as ProfileSettingLoading.
        return p1.copy(profileSettingLoading = true)
    }

}
