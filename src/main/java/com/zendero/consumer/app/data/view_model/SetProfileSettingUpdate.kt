/*
 * Reducer that stores fetched profile settings as Success, pairing the list with the
 * settingRepository timestamp from the given view model.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.state.ProfileSettingData
import com.zendero.consumer.app.data.state.SettingState

internal class SetProfileSettingUpdate(
    private val input: List<ProfileSettingResponse.ProfileSetting>,
    private val model: SettingViewModel
) : Function1<SettingState, SettingState> {

    /**
     * The timestamp is read each time invoke runs, not when the reducer is constructed.
     */
    override fun invoke(state: SettingState): SettingState =
        state.copy(
            profileSetting = Success(
                ProfileSettingData(input, model.settingRepository.timestamp)
            )
        )
}
