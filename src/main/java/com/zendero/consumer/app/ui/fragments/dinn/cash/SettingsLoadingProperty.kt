/*
 * Reads getProfileSettingLoading from a SettingState through index syntax.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.SettingState

object SettingsLoadingProperty {
    operator fun get(state: SettingState) = state.getProfileSettingLoading
}
