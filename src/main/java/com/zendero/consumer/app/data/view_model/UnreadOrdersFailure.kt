/*
 * Reducer that records a failed unread-orders request by storing the given error as Fail in
 * unReadOrders.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal class UnreadOrdersFailure(private val e: Throwable) : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(unReadOrders = Fail(e))
    }

}
