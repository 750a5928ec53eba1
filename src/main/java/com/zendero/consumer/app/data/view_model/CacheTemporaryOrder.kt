/*
 * Holds one restaurant response, caches the first temporary order from a list into CacheOrder, and
 * returns that same response unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.TemporaryOrder
import com.zendero.consumer.app.data.model.convertToCacheOrder
import com.zendero.consumer.app.order.CacheOrder

class CacheTemporaryOrder(private val restaurantResponse: RestaurantResponse) :
    (List<TemporaryOrder>) -> RestaurantResponse {
    override fun invoke(temporaryOrder: List<TemporaryOrder>): RestaurantResponse {
        // Only index 0 is read, so an empty list skips caching but the response is still returned.
        val order = temporaryOrder.getOrNull(0)

        if (order != null) {
            order.convertToCacheOrder(restaurantResponse.data!!, CacheOrder)
        }

        return restaurantResponse
    }

}
