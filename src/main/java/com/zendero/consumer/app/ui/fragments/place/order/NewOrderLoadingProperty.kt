/*
 * Selector reporting whether a new order is currently loading in the order state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.OrderState

internal object NewOrderLoadingProperty : (OrderState) -> Boolean {
    override fun invoke(order: OrderState) = order.newOrderLoading
}
