/*
 * Reducer that stores a response's data as a Success in checkOrder, keeping the other OrderState
 * fields.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.state.OrderState

class SetOrderDetailState(private val response: OrderDetailsResponse) : (OrderState) -> OrderState {
    override fun invoke(setState: OrderState): OrderState {
        // Response data must be non-null, or !! throws.
        return setState.copy(checkOrder = Success(response.data!!))
    }
}
