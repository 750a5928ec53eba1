/*
 * Sets only the plain isFirstVisit flag to true, and zennoLinStatus stays as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

object SettingViewModelSetZennoLinStatusTrueReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(isFirstVisit = true)
}
