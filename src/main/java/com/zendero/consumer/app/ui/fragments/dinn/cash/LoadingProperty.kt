/*
 * Property reference to the Boolean PaymentState.loading, as the Z in its getter signature shows;
 * get returns the flag boxed as Any.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.PaymentState
import kotlin.jvm.internal.PropertyReference1Impl

internal object LoadingProperty :
  PropertyReference1Impl(
    PaymentState::class.java,
    "loading",
    "getLoading()Z",
    0
  ) {
  override fun get(receiver: Any?): Any? =
    (receiver as PaymentState).loading
}
