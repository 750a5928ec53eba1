/*
 * Reducer that sets checkOrder to Fail with the given throwable, copying all other OrderState
 * fields unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

class SetOrderFailState(private val throwable: Throwable) : (OrderState) -> OrderState {
    override fun invoke(setState: OrderState): OrderState {
        return setState.copy(checkOrder = Fail(throwable))
    }
}
