/*
 * Reducer that turns off the newOrderLoading flag in OrderState and copies every other field
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

object NextOrdersCleared : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(newOrderLoading = false)
    }
}
