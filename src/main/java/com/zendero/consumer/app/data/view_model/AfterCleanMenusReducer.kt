/*
 * Replaces order with the cached order's menus wrapped by toOneTimeList, leaving every other field
 * of old unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeList

internal object AfterCleanMenusReducer : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        return old.copy(
            order = old.cacheOrder.menus.toOneTimeList()
        )
    }

}
