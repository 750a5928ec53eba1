/*
 * Resets showBurst to Uninitialized and isClickedDinnCash to false in one copy, so both always
 * reset together.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.SettingState

object SettingViewModelResetShowBurstReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(showBurst = Uninitialized, isClickedDinnCash = false)
}
