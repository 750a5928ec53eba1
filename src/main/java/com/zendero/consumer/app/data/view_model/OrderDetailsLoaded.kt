/*
 * Reducer that stores the order detail from an OrderDetailsResponse as Success in orderDetail.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

class OrderDetailsLoaded(private val response: OrderDetailsResponse) :
    Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        // A null data field throws here, so orderDetail never holds Success of null.
        return state.copy(orderDetail = Success(response.data!!))
    }
}
