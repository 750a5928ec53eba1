/*
 * Reducer that marks order creation as in progress by setting orderLoading to true in a copy of
 * the state.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object CreateOrderStarted : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            orderLoading = true
        )
    }
}
