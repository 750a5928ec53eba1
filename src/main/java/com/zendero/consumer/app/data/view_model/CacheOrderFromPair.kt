/*
 * Caches an order only when both the restaurant and the temporary order are present; if either is
 * null, nothing happens.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.TemporaryOrder
import com.zendero.consumer.app.data.model.convertToCacheOrder
import com.zendero.consumer.app.order.CacheOrder

object CacheOrderFromPair : (Pair<RestaurantResponse?, TemporaryOrder?>) -> Unit {

    override fun invoke(it: Pair<RestaurantResponse?, TemporaryOrder?>) {
        val (restaurant, order) = it
        if (restaurant != null && order != null) {
            // restaurant.data is forced non-null here, so a response with null data throws.
            order.convertToCacheOrder(restaurant.data!!, CacheOrder)
        }
    }

}
