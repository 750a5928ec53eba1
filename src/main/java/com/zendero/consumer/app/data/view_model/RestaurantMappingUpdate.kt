/*
 * Reads currentRestaurant from the given state, merges it with the response's restaurant through
 * viewModel.mappingRestaurant, then writes the result back as currentRestaurant through setState.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.state.RestaurantState

class RestaurantMappingUpdate(private val viewModel: RestaurantViewModel,
                              private val response: RestaurantResponse) : (RestaurantState) -> Unit {
    override fun invoke(state: RestaurantState) {
        // Throws when the response carries no data.
        val restaurant = viewModel.mappingRestaurant(state.currentRestaurant, response.data!!)
        viewModel.setState {
            copy(currentRestaurant = restaurant)
        }
    }
}
