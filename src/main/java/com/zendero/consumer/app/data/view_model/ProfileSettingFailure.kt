package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

private class ProfileSettingFailure(private val error: Throwable) : (SettingState) -> SettingState {

    override fun invoke(p1: SettingState): SettingState {
        // An earlier Success in profileSetting is replaced by this Fail.
        return p1.copy(profileSetting = Fail(error))
    }

}
