/*
 * Pushes menu items into the place-order view model, pairing the time value fixed at construction
 * with the order data taken from a restaurant menu item state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class OrderMenuUpdater(
    private val order: BasePlaceOrder,
    private val time: GlobalState.OneTime<*>
) : (OrderState, RestaurantMenuItemState) -> Unit {

    override fun invoke(order: OrderState, itemMenuState: RestaurantMenuItemState) {
        updateOrderMenu(order, itemMenuState)
    }

    private fun updateOrderMenu(
        order: OrderState,
        itemMenuState: RestaurantMenuItemState
    ) {
        // The fragment is reached through this.order because the parameter named order shadows the
        // field.
        this.order.placeOrderViewModel.setMenuItems(
            time.data,
            itemMenuState.order.data
        )
    }

}
