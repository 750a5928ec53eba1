/*
 * A property reference to SettingState.firstVisitLoading, private to this file.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.SettingState

private val FirstVisitLoadingProperty =
    SettingState::firstVisitLoading
