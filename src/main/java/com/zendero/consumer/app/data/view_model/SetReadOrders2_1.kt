/*
 * Reducer that marks unread orders as loading by copying OrderState with unReadOrdersLoading set
 * to true.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

internal object SetReadOrders2_1 : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(unReadOrdersLoading = true)
    }
}
