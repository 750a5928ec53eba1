/*
 * Stores the first restaurant of the list as a Success in restaurantData and as currentRestaurant,
 * ignoring the rest of the list.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantState

class FoodTagStateUpdate(private val data: List<Restaurant>) : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        // Throws on an empty list, which FoodTagUpdate checks first.
        return state.copy(restaurantData = Success(data[0]),
                currentRestaurant = data[0])
    }

}
