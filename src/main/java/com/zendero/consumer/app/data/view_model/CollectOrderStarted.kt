/*
 * Reducer run when a collect-order call starts; it sets orderDetailLoading to true in a copy of
 * the state.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object CollectOrderStarted : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            orderDetailLoading = true
        )
    }
}
