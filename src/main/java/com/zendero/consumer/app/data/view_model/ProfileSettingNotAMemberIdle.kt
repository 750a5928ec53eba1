package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

private object ProfileSettingNotAMemberIdle : (SettingState) -> SettingState {
    override fun invoke(p1: SettingState): SettingState {
        // Clears the same profileSettingLoading flag that ProfileSettingIdle clears.
        return p1.copy(profileSettingLoading = false)
    }

}
