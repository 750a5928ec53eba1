/*
 * Property reference reading the Async profileInfo field from a ProfileState; get casts its
 * receiver, so other types throw.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.ProfileState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ProfileInfoProperty : PropertyReference1Impl(ProfileState::class.java, "profileInfo", "getProfileInfo()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProfileState).profileInfo
    }
}
