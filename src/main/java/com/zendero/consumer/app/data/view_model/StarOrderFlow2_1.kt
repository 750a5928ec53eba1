/*
 * Reducer that sets checkOrderLoading back to false in a copy of OrderState, with all other fields
 * left unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object StarOrderFlow2_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(checkOrderLoading = false)
    }
}
