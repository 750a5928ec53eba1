/*
 * Stores the given error as Fail in profileSetting, replacing any Success or Loading value that
 * field held.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelSetDefaultCreditCardFailReducer(private val error: Throwable) :
    (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(profileSetting = Fail(error))
}
