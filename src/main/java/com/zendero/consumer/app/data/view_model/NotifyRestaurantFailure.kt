/*
 * Reducer that records a failed restaurant notification by storing the given error as Fail in
 * notifyOrder.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal class NotifyRestaurantFailure(private val e: Throwable) : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(notifyOrder = Fail(e))
    }
}
