/*
 * Returns a copy of the state with menuItem back to Uninitialized and all three prices set to 0.0,
 * while every other field is kept.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will reset the menu item data.
 */
internal object ClearMenuItemDataState :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            menuItem = Uninitialized,
            optionPrice = 0.0,
            addOnPrice = 0.0,
            totalPrice = 0.0
        )
    }

}
