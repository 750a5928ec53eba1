/*
 * Sets the incomplete-orders load-more flag to false and copies every other state field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

object InCompletedOrdersResetReducer : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(inCompleteOrderLoadMore = false)
    }
}
