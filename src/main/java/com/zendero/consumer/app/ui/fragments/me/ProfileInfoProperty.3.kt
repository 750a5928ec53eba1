/*
 * Property reference that reads profileInfo, an mvrx Async, from a ProfileState; the receiver is
 * cast unchecked, so other types throw ClassCastException.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ProfileInfoProperty : PropertyReference1Impl(ProfileState::class.java, "profileInfo", "getProfileInfo()Lcom/airbnb/mvrx/Async;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as ProfileState).profileInfo
  }
}
