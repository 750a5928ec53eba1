/*
 * Returns a copy of the state whose currentRestaurant is the restaurant given at construction,
 * keeping all other fields, restaurantData included.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantState

class RestaurantSetter(private val restaurant: Restaurant) : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        return state.copy(currentRestaurant = restaurant)
    }

}
