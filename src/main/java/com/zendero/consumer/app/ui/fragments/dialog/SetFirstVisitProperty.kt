/*
 * Exposes a reusable reference to SettingState's setFirstVisit property.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.SettingState

internal val SetFirstVisitProperty = SettingState::setFirstVisit
