/*
 * State reducer that refreshes only the order list from the cached order, giving an empty list
 * when the cache belongs to another restaurant than restaurantId.
 */
package com.zendero.consumer.app.data.view_model

import app.util.toOneTimeList
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class NotifyCartControllerStateUpdate(
    private val restaurantId: String
) : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            order = (if (restaurantId == state.cacheOrder.restaurantId) state.cacheOrder.menus else listOf()).toOneTimeList()
        )
    }
}
