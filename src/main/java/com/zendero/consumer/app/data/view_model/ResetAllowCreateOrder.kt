/*
 * Reducer that returns allowCreateOrder to Uninitialized, so an earlier Success or Fail there is
 * no longer seen.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetAllowCreateOrder : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState = state.copy(allowCreateOrder = Uninitialized)
}
