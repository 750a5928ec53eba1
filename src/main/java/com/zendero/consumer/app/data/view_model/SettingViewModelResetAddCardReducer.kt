package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.SettingState

/**
 * Returns addCreditCard to Uninitialized so an earlier result is not seen again.
 */
object SettingViewModelResetAddCardReducer :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(addCreditCard = Uninitialized)
}
