/*
 * Pairs a non-null restaurant response with a temporary order, restaurant first, which is the
 * order CacheOrderFromPair destructures.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.TemporaryOrder

object RestaurantOrderPair :
    (RestaurantResponse, TemporaryOrder) -> Pair<RestaurantResponse, TemporaryOrder> {
    override fun invoke(
        restaurant: RestaurantResponse,
        order: TemporaryOrder
    ): Pair<RestaurantResponse, TemporaryOrder> {
        return restaurant to order
    }

}
