package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.Burst
import com.zendero.consumer.app.data.state.SettingState

internal class ZennoLinLoaded( val show : Boolean,
    val level: Int
) : (SettingState) -> SettingState {

    override fun invoke(p1: SettingState): SettingState {
        // The showBurst is stored even when show is false, so both outcomes reach Success.
        return p1.copy(showBurst = Success(Burst(show, level)))
    }

}
