/*
 * Reducer for a successful order cancellation: it stores the response's data, wrapped in Success,
 * as cancelOrder in a copy of the state.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.state.OrderState

internal class CancelPlaceOrderSuccess(private val response: OrderDetailsResponse) : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        // The !! throws NullPointerException when data is null, so no new state is returned in
        // that case.
        return orderState.copy(
            cancelOrder = Success(response.data!!)
        )
    }
}
