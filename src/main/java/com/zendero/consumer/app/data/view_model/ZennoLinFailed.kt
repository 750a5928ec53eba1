package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

internal class ZennoLinFailed(private val error: Throwable) : (SettingState) -> SettingState {

    override fun invoke(p1: SettingState): SettingState {
        // Replaces showBurst with Fail; isLevelUp keeps its previous value.
        return p1.copy(showBurst = Fail(error))
    }

}
