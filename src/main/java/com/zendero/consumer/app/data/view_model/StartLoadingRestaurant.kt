package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantState

object StartLoadingRestaurant : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        // Sets only isLoading; StopLoadingRestaurant is the step that clears this flag.
        return state.copy(isLoading = true)
    }

}
