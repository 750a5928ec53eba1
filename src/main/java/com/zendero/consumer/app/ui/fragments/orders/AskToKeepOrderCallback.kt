/*
 * Callback that clears the cached-order prompt flag and then opens the current order screen for
 * the given restaurant.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.order.CacheOrder

internal class AskToKeepOrderCallback(
    private val fragment: OrderDetailFragment,
    private val restaurant: Restaurant
) : () -> Unit {
    override fun invoke() {
        // The flag is reset first, so it is already false when startCurrentOrderActivity runs.
        CacheOrder.askedToKeepOrder = false
        fragment.startCurrentOrderActivity(restaurant)
    }
}
