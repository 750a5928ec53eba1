/*
 * Applies FoodTagStateUpdate through the view model only when the list has at least one restaurant
 * and restaurantData already holds a Success; otherwise the state is left unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantState

class FoodTagUpdate(private val data: List<Restaurant>,
                    private val viewModel: RestaurantViewModel) : (RestaurantState) -> Unit {
    override fun invoke(state: RestaurantState) {
        if (data.isNotEmpty() && state.restaurantData is Success) {
            viewModel.setState(FoodTagStateUpdate(data))
        }
    }
}
