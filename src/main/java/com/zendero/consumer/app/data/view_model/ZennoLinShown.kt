/*
 * Copies SettingState with isLevelUp set true, the counterpart of ZennoLinHidden; showBurst keeps
 * its value.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

private object ZennoLinShown : (SettingState) -> SettingState {
    override fun invoke(p1: SettingState): SettingState {
        return p1.copy(isLevelUp = true)
    }

}
