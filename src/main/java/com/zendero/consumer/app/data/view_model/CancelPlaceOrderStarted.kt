/*
 * Reducer that sets cancelOrderLoading to true in a copy of the state and keeps every other field
 * as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object CancelPlaceOrderStarted : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            cancelOrderLoading = true
        )
    }
}
