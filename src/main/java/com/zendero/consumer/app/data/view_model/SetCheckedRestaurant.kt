package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantState

class SetCheckedRestaurant(private val data: Restaurant) :
    (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        // Writes the same Restaurant into both restaurantData and currentRestaurant so the two stay
        // aligned.
        return state.copy(
            restaurantData = Success(data),
            currentRestaurant = data
        )
    }
}
