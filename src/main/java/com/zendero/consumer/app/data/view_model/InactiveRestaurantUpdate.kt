/*
 * Marks the restaurant given at construction as inactive by copying it with active set to 0 and
 * storing it as a Success in restaurantData.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantState

class InactiveRestaurantUpdate(private val restaurant: Restaurant) : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        val res = restaurant.copy(
                active = 0
        )
        // The state's earlier restaurantData value and its currentRestaurant are not used or
        // changed.
        return state.copy(restaurantData = Success(res))
    }

}
