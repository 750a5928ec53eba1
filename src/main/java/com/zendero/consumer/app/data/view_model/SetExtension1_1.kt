/*
 * State reducer that returns a copy of OrderState with isMeLoading set to true, leaving all other
 * fields as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object SetExtension1_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(isMeLoading = true)
    }
}
