/*
 * Puts the given flag into firstVisit as Success(first), so first = false gives Success(false),
 * which is a completed result and not an empty one.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelIsReferralFirstTimeVisitSuccessReducer(private val first: Boolean) :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(firstVisit = Success(first))
}
