/*
 * Property reference to SettingState.profileSetting, an Async value; get casts the receiver to
 * SettingState, throwing for any other type.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.SettingState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ProfileSettingProperty : PropertyReference1Impl(SettingState::class.java, "profileSetting", "getProfileSetting()Lcom/airbnb/mvrx/Async;", 0) {
    public override fun get(`receiver`: Any?): Any? = (receiver as SettingState).profileSetting
}
