/*
 * Sets the item's base price and sets its amount to that price plus the option total. The option
 * total is read from the captured state, not from old, so a price of 8.0 with 1.5 of options gives
 * an amount of 9.5.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class AddExtraPriceToTempOrderReducer(
    private val price: Double,
    private val state: RestaurantMenuItemState
) : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        return old.copy(
            menuItemAmount = price + state.menuOptionItemAmount,
            menuItemPrice = price
        )
    }

}
