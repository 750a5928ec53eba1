/*
 * Property reference to SettingState.profileSetting, an Async per its getter signature; receivers
 * of another type fail the cast in get.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.SettingState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ProfileSettingProperty :
  PropertyReference1Impl(
    SettingState::class.java,
    "profileSetting",
    "getProfileSetting()Lcom/airbnb/mvrx/Async;",
    0
  ) {
  override fun get(receiver: Any?): Any? =
    (receiver as SettingState).profileSetting
}
