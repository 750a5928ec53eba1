/*
 * Reducer for a created order: it stores the new order id as Success in order and keeps the
 * request that produced it as currentOrderRequest.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.data.model.OrderResponse
import com.zendero.consumer.app.data.state.OrderState

internal class CreateOrderSuccess(private val response: OrderResponse, private val request: OrderRequest) :
    (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        // Both fields change in one copy, so the id and its request arrive together; a null data
        // throws NullPointerException before any copy is made.
        return orderState.copy(
            order = Success(response.data!!.orderId),
            currentOrderRequest = request
        )
    }
}
