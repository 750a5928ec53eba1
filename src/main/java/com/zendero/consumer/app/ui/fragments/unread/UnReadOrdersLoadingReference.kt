package com.zendero.consumer.app.ui.fragments.unread

import com.zendero.consumer.app.data.state.OrderState

/**
 * Reads the unReadOrdersLoading flag from the given OrderState on each call.
 */
internal object UnReadOrdersLoadingReference : (OrderState) -> Boolean {
    override fun invoke(orderState: OrderState) = orderState.unReadOrdersLoading
}
