/*
 * Reducer that replaces unReadOrders with Success holding a new empty ArrayList, so any list held
 * there before is dropped from the state.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.OrderState

internal object SetReadOrders5_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(unReadOrders = Success(arrayListOf()))
    }
}
