/*
 * Writes an availability check result onto a restaurant and passes it on.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantStatusResponse

internal class CurrentOrderRestaurantStatus(private val restaurant: Restaurant) : Function1<RestaurantStatusResponse, Restaurant> {
    override fun invoke(it: RestaurantStatusResponse): Restaurant {
        // Mutates the instance given at construction and returns that same instance: true sets
        // approved and false sets rejected.
        restaurant.status = if (it.isAvailableRes) {
            "approved"
        } else {
            "rejected"
        }

        return restaurant
    }
}
