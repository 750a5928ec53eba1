/*
 * Overwrites allAmount and itemsCount with the values given at construction, ignoring what old
 * held; every other field of old is kept.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class TotalItemsAndAmountReducer(
    private val allAmount: Double,
    private val itemsCount: Int
) : Reducer<RestaurantMenuItemState> {
    override fun invoke(old: RestaurantMenuItemState): RestaurantMenuItemState {
        return old.copy(
            allAmount = allAmount,
            itemsCount = itemsCount
        )
    }
}
