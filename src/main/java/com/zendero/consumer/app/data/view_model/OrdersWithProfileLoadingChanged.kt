/*
 * Reducer that sets isOrderWithProfileLoading to the given flag, so one class can both show and
 * hide loading.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

class OrdersWithProfileLoadingChanged(private val showLoading: Boolean) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(isOrderWithProfileLoading = showLoading)
    }
}
