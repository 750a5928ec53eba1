/*
 * Reducer that stores a next-orders response as Success in newOrdersRequest and replaces orders
 * with the response's data.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrdersResponse
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

class NextOrdersLoaded(private val response: OrdersResponse) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        // response.data must be non-null, because a null throws NullPointerException here and no
        // state is produced.
        return state.copy(
            newOrdersRequest = Success(response),
            orders = response.data!!
        )
    }
}
