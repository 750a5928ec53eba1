/*
 * Stores a loaded restaurant as Success in restaurantData and also as currentRestaurant, the same
 * two writes as SetCheckedRestaurant.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantState

class SetFetchedRestaurant(private val data: Restaurant) :
    (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        return state.copy(
            restaurantData = Success(data),
            currentRestaurant = data
        )
    }
}
