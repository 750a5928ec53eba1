package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.RestaurantState

class SetCheckRestaurantFailure(private val error: Throwable) :
    (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        // Only restaurantData becomes Fail; currentRestaurant keeps its last value, so earlier data
        // survives.
        return state.copy(
            restaurantData = Fail(error)
        )
    }

}
