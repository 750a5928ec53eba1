/*
 * State reducer that returns a copy of OrderState with isMeLoading cleared to false, leaving all
 * other fields as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object SetExtension2_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(isMeLoading = false)
    }
}
