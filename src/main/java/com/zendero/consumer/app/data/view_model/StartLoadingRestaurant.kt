package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantState

object StartLoadingRestaurant : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        // Sets only restaurantLoading; StopLoadingRestaurant is the step that clears this flag.
        return state.copy(restaurantLoading = true)
    }

}
