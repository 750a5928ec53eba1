package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeList
import com.zendero.consumer.app.order.CacheMenu

/**
 * This function will reset the menus taken from the cached order.
 */
internal object ClearCartResetMenusAfterCheck : Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Produces the same state as ClearCartResetMenus, with the cached-order menus set to an
        // empty toOneTimeList.
        return state.copy(
            order = emptyList<CacheMenu>().toOneTimeList()
        )
    }

}
