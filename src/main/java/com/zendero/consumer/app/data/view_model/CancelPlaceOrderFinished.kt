/*
 * Reducer that sets cancelOrderLoading to false in a copy of the state and keeps every other field
 * as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object CancelPlaceOrderFinished : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            cancelOrderLoading = false
        )
    }
}
