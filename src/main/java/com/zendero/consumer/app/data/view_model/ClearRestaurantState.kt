/*
 * Resets restaurantData to Uninitialized and keeps every other RestaurantState field as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.RestaurantState

object ClearRestaurantState : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        return state.copy(
            restaurantData = Uninitialized
        )
    }

}
