/*
 * Adds one option's price to the running option total and recomputes the item amount from it.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class AddMenuOptionItemAmountToTempOrderReducer(
    private val state: RestaurantMenuItemState,
    private val price: Double
) : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        // Both sums read the captured state, not old, so base 8.0, options 1.5 and an added 2.0
        // give options 3.5 and an amount of 11.5.
        val tmp = state.menuOptionItemAmount + price
        return old.copy(
            menuItemAmount = state.menuItemPrice + state.menuOptionItemAmount + price,
            menuOptionItemAmount = tmp
        )
    }
}
