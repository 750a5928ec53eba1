/*
 * Property reference to PaymentState.dincashOptions, an Async per its getter signature, for code
 * that takes a KProperty1.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.PaymentState
import kotlin.jvm.internal.PropertyReference1Impl

internal object DincashOptionsProperty :
  PropertyReference1Impl(
    PaymentState::class.java,
    "dincashOptions",
    "getDincashOptions()Lcom/airbnb/mvrx/Async;",
    0
  ) {
  /**
   * Any receiver that is not a PaymentState throws ClassCastException here.
   */
  override fun get(receiver: Any?): Any? =
    (receiver as PaymentState).dincashOptions
}
