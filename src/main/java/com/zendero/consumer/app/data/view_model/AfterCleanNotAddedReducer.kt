/*
 * Marks the item as not added to the cache and sets modifyCart to false, wrapped by
 * toOneTimeBoolean; every other field of old is kept.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeBoolean

internal object AfterCleanNotAddedReducer : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        return old.copy(
            isAddedToCache = false,
            modifyCart = false.toOneTimeBoolean()
        )
    }

}
