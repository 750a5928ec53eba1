/*
 * Reducer that sets checkOrder back to Uninitialized, so a stale Success or Fail is no longer
 * held.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetCheckOrder : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(checkOrder = Uninitialized)
    }
}
