/*
 * Passes the captured response through unchanged after optionally converting the first old order
 * against its restaurant data and CacheOrder.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.TemporaryOrder
import com.zendero.consumer.app.data.model.convertToCacheOrder
import com.zendero.consumer.app.order.CacheOrder

class TemporaryOrderCacher(private val restaurant: RestaurantResponse) : (List<TemporaryOrder>) -> RestaurantResponse{
    override fun invoke(oldOrders: List<TemporaryOrder>): RestaurantResponse {
        // Only the first old order is used; with an empty list nothing is converted and data is
        // never checked.
        val order = oldOrders.getOrNull(0)
        order?.let {
            // The conversion's return value is discarded, and this throws when data is null.
            order.convertToCacheOrder(restaurant.data!!, CacheOrder)
        }
        return restaurant
    }
}
