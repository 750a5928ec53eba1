/*
 * Selector returning the asynchronous profile-setting request status from the settings state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.SettingState

internal object ProfileSettingProperty : (SettingState) -> Async<*> {
    override fun invoke(settings: SettingState) = settings.profileSetting
}
