/*
 * Handles a failed order creation by storing the error as Fail in order and keeping the attempted
 * request in currentOrderRequest.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.data.state.OrderState

class CreateOrderErrorReducer(private val error: Throwable, val order: OrderRequest) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(order = Fail(error),
                currentOrderRequest = order)
    }
}
