package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

/**
 * Clears only firstVisitLoading; firstVisit keeps whatever async value it holds.
 */
object SettingViewModelIsReferralFirstTimeVisitFalseReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(firstVisitLoading = false)
}
