package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class SetPriceToTempOrderStateUpdate(
    private val price: Double
) : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    /**
     * Both menuItemPrice and menuItemAmount get the same value; a price of 8.5 sets both to
     * 8.5.
     */
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            menuItemPrice = price,
            menuItemAmount = price
        )
    }
}
