/*
 * Reducer that ends the unread-orders loading state by copying OrderState with unReadOrdersLoading
 * set to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object SetReadOrders3_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(unReadOrdersLoading = false)
    }
}
