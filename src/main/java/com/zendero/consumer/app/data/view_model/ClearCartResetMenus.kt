package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeList
import com.zendero.consumer.app.order.CacheMenu

/**
 * This function will reset the menus taken from the cached order.
 */
internal object ClearCartResetMenus : Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // An empty toOneTimeList replaces the cached menus, so no cached-order items stay in
        // state.
        return state.copy(
            order = emptyList<CacheMenu>().toOneTimeList()
        )
    }

}
