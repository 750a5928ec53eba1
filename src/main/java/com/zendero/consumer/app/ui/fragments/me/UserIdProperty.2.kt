/*
 * Property reference to AuthenticationState.userId, a String that may be null; get casts the
 * receiver and returns it as is.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.jvm.internal.PropertyReference1Impl

internal object UserIdProperty : PropertyReference1Impl(AuthenticationState::class.java, "userId", "getUserId()Ljava/lang/String;", 0) {
    public override fun get(`receiver`: Any): Any? = (receiver as AuthenticationState).userId
}
