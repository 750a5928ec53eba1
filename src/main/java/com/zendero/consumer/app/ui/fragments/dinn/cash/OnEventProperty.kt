/*
 * Property reference to the Boolean ApiButtonState.onEvent; get casts its receiver to
 * ApiButtonState and returns the flag boxed.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.ApiButtonState
import kotlin.jvm.internal.PropertyReference1Impl

internal object OnEventProperty :
  PropertyReference1Impl(
    ApiButtonState::class.java,
    "onEvent",
    "getOnEvent()Z",
    0
  ) {
  override fun get(receiver: Any?): Any? =
    (receiver as ApiButtonState).onEvent
}
