/*
 * Reducer for a failed order cancellation: it returns a copy of the state whose cancelOrder holds
 * Fail wrapping the given error.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

internal class CancelPlaceOrderFailure(private val error: Throwable) : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            cancelOrder = Fail(error)
        )
    }
}
