/*
 * Sets the incomplete-orders load-more flag to the inverse of loadMore, so a first-page load sets
 * it true and a load-more request sets it false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

class InCompletedOrdersLoadingReducer(val loadMore: Boolean) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(inCompleteOrderLoadMore = !loadMore)
    }
}
