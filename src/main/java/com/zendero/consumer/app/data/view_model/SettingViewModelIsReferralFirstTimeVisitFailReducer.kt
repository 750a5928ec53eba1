/*
 * Wraps the error in Fail and puts it in firstVisit, while firstVisitLoading and all other fields
 * keep their values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelIsReferralFirstTimeVisitFailReducer(private val error: Throwable) :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(firstVisit = Fail(error))
}
