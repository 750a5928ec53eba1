/*
 * Builds the next state from a captured earlier state by taking over its restaurantData and
 * setting currentRestaurant to that Async's value.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantState

class FavoriteStateUpdate(private val prv: RestaurantState) : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        return state.copy(
                restaurantData = prv.restaurantData,
                currentRestaurant = prv.restaurantData())
    }
}
