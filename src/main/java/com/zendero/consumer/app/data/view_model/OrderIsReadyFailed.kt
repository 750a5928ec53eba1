/*
 * Reducer that sets isReadyOrder to Fail wrapping the given throwable and keeps every other
 * OrderState field.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

class OrderIsReadyFailed(private val e: Throwable) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(isReadyOrder = Fail(e))
    }
}
