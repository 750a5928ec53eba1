package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeList

/**
 * This function will set or update state with the menus of the cached order.
 */
internal object CheckOrderApplyCachedMenus :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Takes the cached order's menus whatever its restaurant is, unlike
        // GetMenuItemWithPreview, which matches the restaurant id.
        return state.copy(
            order = state.cacheOrder.menus.toList().toOneTimeList()
        )
    }

}
