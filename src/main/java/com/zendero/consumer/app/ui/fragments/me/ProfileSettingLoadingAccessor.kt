/*
 * Exposes SettingState's getProfileSettingLoading member as a callable reference.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.SettingState

val ProfileSettingLoadingAccessor
    get() = SettingState::getProfileSettingLoading
