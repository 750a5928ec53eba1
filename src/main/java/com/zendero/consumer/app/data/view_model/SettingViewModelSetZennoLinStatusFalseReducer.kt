/*
 * Sets only the plain isFirstVisit flag to false, leaving zennoLinStatus unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

object SettingViewModelSetZennoLinStatusFalseReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(isFirstVisit = false)
}
