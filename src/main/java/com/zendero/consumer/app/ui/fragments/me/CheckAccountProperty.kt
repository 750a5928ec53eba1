/*
 * Property reference that reads checkAccount, an mvrx Async, from an AuthenticationState, for code
 * that takes a property reference rather than a lambda.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.jvm.internal.PropertyReference1Impl

internal object CheckAccountProperty : PropertyReference1Impl(AuthenticationState::class.java, "checkAccount", "getCheckAccount()Lcom/airbnb/mvrx/Async;", 0) {
  override fun get(receiver: Any?): Any? {
    // The receiver is cast unchecked, so any other type throws ClassCastException.
    return (receiver as AuthenticationState).checkAccount
  }
}
