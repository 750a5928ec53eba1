/*
 * Property reference to AuthenticationState.userId, which per its getter signature is a plain
 * String, not an Async.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.jvm.internal.PropertyReference1Impl

internal object UserIdProperty :
  PropertyReference1Impl(
    AuthenticationState::class.java,
    "userId",
    "getUserId()Ljava/lang/String;",
    0
  ) {
  override fun get(receiver: Any?): Any? =
    (receiver as AuthenticationState).userId
}
