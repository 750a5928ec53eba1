/*
 * Reducer that copies OrderState with isMeLoading set to true; the isNotMe field itself is not
 * touched.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object SetIsNotMe1_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(isMeLoading = true)
    }
}
