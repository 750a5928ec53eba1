/*
 * Copies SettingState with isLevelUp set false, leaving showBurst and every other field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

private object ZennoLinHidden : (SettingState) -> SettingState {
    override fun invoke(p1: SettingState): SettingState {
        return p1.copy(isLevelUp = false)
    }

}
