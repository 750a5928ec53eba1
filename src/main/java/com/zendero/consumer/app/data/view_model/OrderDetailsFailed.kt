/*
 * Reducer that sets orderDetail to Fail wrapping the given throwable and leaves the rest of
 * OrderState unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

class OrderDetailsFailed(private val e: Throwable) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(orderDetail = Fail(e))
    }
}
