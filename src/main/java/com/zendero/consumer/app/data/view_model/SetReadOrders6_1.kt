/*
 * Reducer that stores the throwable given at construction as Fail in unReadOrders, leaving the
 * other state fields as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

internal class SetReadOrders6_1(private val e: Throwable) : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(unReadOrders = Fail(e))
    }
}
