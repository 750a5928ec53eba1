/*
 * Property reference to PaymentState.btClientToken, an Async per its getter signature, for code
 * that takes a KProperty1.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.PaymentState
import kotlin.jvm.internal.PropertyReference1Impl

internal object BtClientTokenProperty :
  PropertyReference1Impl(
    PaymentState::class.java,
    "btClientToken",
    "getBtClientToken()Lcom/airbnb/mvrx/Async;",
    0
  ) {
  /**
   * The cast comes first, so a receiver of any other type throws ClassCastException.
   */
  override fun get(receiver: Any?): Any? =
    (receiver as PaymentState).btClientToken
}
