/*
 * Replaces restaurantData with Fail of the captured error, dropping the previous value there while
 * every other field, including currentRestaurant, stays the same.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail

class RestaurantFailureUpdate(private val error: Throwable) : (com.zendero.consumer.app.data.state.RestaurantState) -> com.zendero.consumer.app.data.state.RestaurantState {
    override fun invoke(state: com.zendero.consumer.app.data.state.RestaurantState): com.zendero.consumer.app.data.state.RestaurantState {
        return state.copy(restaurantData = Fail(error))
    }
}
