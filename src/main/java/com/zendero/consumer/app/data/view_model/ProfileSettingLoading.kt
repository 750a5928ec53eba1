package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

private object ProfileSettingLoading : (SettingState) -> SettingState {
    override fun invoke(p1: SettingState): SettingState {
        // Sets only the loading flag; profileSetting keeps its previous value.
        return p1.copy(profileSettingLoading = true)
    }

}
