/*
 * Sets newOrderLoading to the given showLoading value and copies every other state field
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

class NextOrdersLoadingReducer(private val showLoading: Boolean) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(newOrderLoading = showLoading)
    }
}
