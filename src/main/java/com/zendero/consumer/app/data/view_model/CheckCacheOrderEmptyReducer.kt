package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import util.toOneTimeList

internal object CheckCacheOrderEmptyReducer : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        // Always emits an empty menu list, whatever old.cacheOrder holds; other fields are kept.
        val list = emptyList<CartList>()
        return old.copy(
            menus = list.toOneTimeList()
        )
    }
}
