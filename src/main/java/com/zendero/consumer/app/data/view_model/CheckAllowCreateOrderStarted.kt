/*
 * Reducer that sets isAllowCreateOrderLoading to true in a copy of the state and keeps all other
 * fields unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object CheckAllowCreateOrderStarted : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            isAllowCreateOrderLoading = true
        )
    }
}
