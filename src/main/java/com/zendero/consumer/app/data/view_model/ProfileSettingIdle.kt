/*
 * Copies SettingState with profileSettingLoading set false; the profileSetting result is left
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

private object ProfileSettingIdle : (SettingState) -> SettingState {
    override fun invoke(p1: SettingState): SettingState {
        return p1.copy(profileSettingLoading = false)
    }

}
