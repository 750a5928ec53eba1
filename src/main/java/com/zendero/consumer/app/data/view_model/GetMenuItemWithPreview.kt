/*
 * Applies a combined menu-item and preview result to the state, marking menuItemData as Success.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeList

/**
 * This function will set or update state when success.
 */
internal class GetMenuItemWithPreview(
    private val restaurantId: String,
    private val combine: RestaurantMenuItemViewModel.CombinePreviewAndMenuData
) : Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Cached menus are kept only when the cache's restaurantId equals this one; for example
        // "a" against "b" gives an empty order.
        val menuItems =
            if (restaurantId == state.cacheOrder.restaurantId) state.cacheOrder.menus else emptyList()
        return state.copy(
            menuItemData = Success(combine.menuItem),
            isPreviewTutorial = combine.preview,
            order = menuItems.toOneTimeList()
        )
    }
}
