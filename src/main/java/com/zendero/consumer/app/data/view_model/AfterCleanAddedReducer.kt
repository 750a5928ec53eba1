/*
 * Marks the item as added to the cache and sets modifyCart to true, wrapped by toOneTimeBoolean;
 * every other field of old is kept.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.toOneTimeBoolean

internal object AfterCleanAddedReducer : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        return old.copy(
            isAddedToCache = true,
            modifyCart = true.toOneTimeBoolean()
        )
    }

}
