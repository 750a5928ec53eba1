/*
 * Reducer that returns a copy of OrderState with isMeLoading reset to false and nothing else
 * changed.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object SetIsMe2_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(isMeLoading = false)
    }
}
