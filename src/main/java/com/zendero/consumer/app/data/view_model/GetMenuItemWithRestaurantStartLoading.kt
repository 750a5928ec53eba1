package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when loading.
 */
internal object GetMenuItemWithRestaurantStartLoading :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Raises only the menuItemLoading flag, and menuItemData is kept as it was.
        return state.copy(
            menuItemLoading = true
        )
    }

}
