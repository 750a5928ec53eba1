/*
 * Reducer that raises orderDetailLoading; OrderDetailsLoadingStopped lowers the flag again.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

object OrderDetailsLoadingStarted : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(orderDetailLoading = true)
    }
}
