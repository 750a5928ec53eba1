/*
 * Reducer for a successful collect-order call: it reads the nested status.success value from the
 * response and stores it, wrapped in Success, as collectOrder.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.CollectOrderResponse
import com.zendero.consumer.app.data.state.OrderState

internal class CollectOrderSuccess(private val response: CollectOrderResponse) : (OrderState) -> OrderState {

    override fun invoke(orderState: OrderState): OrderState {
        return orderState.copy(
            collectOrder = Success(response.status.success)
        )
    }
}
