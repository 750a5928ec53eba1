/*
 * Stores the given error as a Fail in the incomplete-order history and copies every other state
 * field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

class InCompletedOrdersFailReducer(val error: Throwable) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(orderInCompleteHistory = Fail(error))
    }
}
