package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantState

object StopLoadingRestaurant : (RestaurantState) -> RestaurantState {

    override fun invoke(state: RestaurantState): RestaurantState {
        // Clears restaurantLoading without touching restaurantData, so the last result is kept.
        return state.copy(restaurantLoading = false)
    }

}
