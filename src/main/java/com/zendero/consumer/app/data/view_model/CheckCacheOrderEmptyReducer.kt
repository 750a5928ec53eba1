/*
 * Sets order to an empty CacheMenu list wrapped by toOneTimeList, whatever the cached order holds,
 * so the screen sees no ordered menus; all other fields of old are kept.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.order.CacheMenu
import app.util.toOneTimeList

internal object CheckCacheOrderEmptyReducer : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        val list = emptyList<CacheMenu>()
        return old.copy(
            order = list.toOneTimeList()
        )
    }
}
