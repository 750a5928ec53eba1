package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

/**
 * Sets the plain firstVisitLoading flag; the async firstVisit field is left unchanged.
 */
object SettingViewModelIsReferralFirstTimeVisitTrueReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(firstVisitLoading = true)
}
