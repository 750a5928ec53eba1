/*
 * State reducer that stores a fetched menu item, its restaurant and the preview flag as Success
 * values, and refreshes the order list.
 */
package com.zendero.consumer.app.data.view_model

import app.util.toOneTimeList
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class MenuItemWithRestaurantStateUpdate(
    private val restaurantId: String,
    private val response: RestaurantMenuItemViewModel.CombinePreviewAndMenuRestaurant
) : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Order lines are reused only when the cached order belongs to this restaurant; a cache
        // for any other restaurant gives an empty order.
        val tempOrder =
            if (restaurantId == state.cacheOrder.restaurantId) state.cacheOrder.menus else listOf()
        return state.copy(
            menuItemData = Success(response.menuItem),
            isPreviewTutorial = response.preview,
            restaurant = Success(response.restaurant),
            order = tempOrder.toOneTimeList()
        )
    }
}
