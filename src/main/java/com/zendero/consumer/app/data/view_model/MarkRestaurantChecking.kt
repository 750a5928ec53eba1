package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantState

object MarkRestaurantChecking : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        // Copies the state with only checkRestaurantLoading changed; all other fields are kept.
        return state.copy(checkRestaurantLoading = true)
    }

}
