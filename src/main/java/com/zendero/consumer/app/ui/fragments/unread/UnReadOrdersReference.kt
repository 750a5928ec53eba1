package com.zendero.consumer.app.ui.fragments.unread

import com.zendero.consumer.app.data.state.OrderState

/**
 * Selects unReadOrders from OrderState; the result type is erased to Any?.
 */
internal object UnReadOrdersReference : (OrderState) -> Any? {
    override fun invoke(orderState: OrderState) = orderState.unReadOrders
}
