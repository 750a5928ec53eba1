/*
 * Copies the cached order's menus into a new list with toList and sets order to it, wrapped by
 * toOneTimeList, so order holds a snapshot.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeList

internal object CheckCacheOrderListReducer : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        val list = old.cacheOrder.menus.toList()
        return old.copy(
            order = list.toOneTimeList()
        )
    }
}
