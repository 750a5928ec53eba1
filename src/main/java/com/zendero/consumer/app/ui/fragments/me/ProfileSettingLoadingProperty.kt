/*
 * Property reference to SettingState.profileSettingLoading, a Boolean flag; get casts the receiver
 * to SettingState and returns its boxed value.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.SettingState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ProfileSettingLoadingProperty : PropertyReference1Impl(SettingState::class.java, "profileSettingLoading", "getProfileSettingLoading()Z", 0) {
    public override fun get(`receiver`: Any?): Any? = (receiver as SettingState).profileSettingLoading
}
