package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when loading.
 */
internal object GetMenuItemStartLoading :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Only menuItemLoading changes, and menuItemData keeps its previous value until a result arrives.
        return state.copy(
            menuItemLoading = true
        )
    }
}
