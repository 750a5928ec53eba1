package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when loading.
 */
internal object CheckOrderStartLoading :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Copies the state so only the menuItemLoading flag changes, and every other field carries over.
        return state.copy(
            menuItemLoading = true
        )
    }

}
