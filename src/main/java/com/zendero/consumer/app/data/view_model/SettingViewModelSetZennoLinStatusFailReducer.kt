/*
 * Stores the given error as Fail in zennoLinStatus, and firstVisit and isFirstVisit keep their
 * current values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelSetZennoLinStatusFailReducer(private val error: Throwable) : (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(zennoLinStatus = Fail(error))
}
