package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.SettingState

/**
 * Clears firstVisit and zennoLinStatus together so neither keeps an old result.
 */
object SettingViewModelResetFirstVisitReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(firstVisit = Uninitialized, zennoLinStatus = Uninitialized)
}
