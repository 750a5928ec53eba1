package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when loading is finished.
 */
internal object GetMenuItemStopLoading :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Resets only the menuItemLoading flag, and all other fields are copied unchanged.
        return state.copy(
            menuItemLoading = false
        )
    }
}
