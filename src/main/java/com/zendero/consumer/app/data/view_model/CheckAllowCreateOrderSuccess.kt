/*
 * Reducer for a passed allow-create check: it wraps the response's status in Success and stores it
 * as allowCreateOrder; no other response field is read.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.state.OrderState

internal class CheckAllowCreateOrderSuccess(private val response: EmptyResponse) : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            allowCreateOrder = Success(response.status)
        )
    }
}
