/*
 * Reducer that records a failed combined orders-and-profile load as Fail in ordersWithProfile.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

class OrdersWithProfileFailed(private val e: Throwable) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(ordersWithProfile = Fail(e))
    }
}
