/*
 * Applied after a successful completed-order fetch. It stores the raw response as Success, along
 * with the model's accumulated completed-order list and the load-more flag computed by
 * CompletedOrdersResponseHandler.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderHistoryResponse
import com.zendero.consumer.app.data.state.OrderState

class CompletedOrdersSuccessReducer(
        private val response: OrderHistoryResponse,
        val model: OrderViewModel,
        private val newLoadMore: Boolean
) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        // The model's list is read when the reducer runs, not when it is built.
        return state.copy(
                orderCompleteHistory = Success(response),
                historyCompletedOrders = model._historyCompleteOrders,
                completeOrderLoadMore = newLoadMore
        )
    }
}
