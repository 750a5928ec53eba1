/*
 * Clears checkRestaurantLoading, undoing MarkRestaurantChecking, and leaves every other field
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantState

object MarkRestaurantNotChecking : (RestaurantState) -> RestaurantState {
    override fun invoke(state: RestaurantState): RestaurantState {
        return state.copy(checkRestaurantLoading = false)
    }

}
