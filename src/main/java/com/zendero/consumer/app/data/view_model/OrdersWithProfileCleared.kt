/*
 * Reducer that switches isOrderWithProfileLoading off and copies every other OrderState field
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

object OrdersWithProfileCleared : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(isOrderWithProfileLoading = false)
    }
}
