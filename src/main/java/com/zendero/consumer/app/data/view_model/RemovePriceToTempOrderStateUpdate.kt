/*
 * State reducer that subtracts an option price using totals from itemState rather than the
 * incoming state: menuItemPrice 10, menuOptionItemAmount 3 and price 2 give 11 and 1.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class RemovePriceToTempOrderStateUpdate(
    private val itemState: RestaurantMenuItemState,
    private val price: Double
) : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            menuItemPrice = itemState.menuItemPrice + itemState.menuOptionItemAmount - price,
            menuOptionItemAmount = itemState.menuOptionItemAmount - price
        )
    }
}
