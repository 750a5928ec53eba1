/*
 * State reducer that republishes every line of the cached order as the order list, with no
 * restaurant check, unlike NotifyCartControllerStateUpdate.
 */
package com.zendero.consumer.app.data.view_model

import app.util.toOneTimeList
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object UpdateNoteStateUpdate : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            order = state.cacheOrder.menus.toOneTimeList()
        )
    }
}
