/*
 * Reducer run when a collect-order call ends; it sets orderDetailLoading to false in a copy of the
 * state.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object CollectOrderFinished : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            orderDetailLoading = false
        )
    }
}
