package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.RestaurantState

class FavoriteUpdate(private val isFav: Boolean,
                     private val viewModel: RestaurantViewModel) : (RestaurantState) -> Unit {

    override fun invoke(prv: RestaurantState) {
        // Stores favourite as 1 or 0 on a copy, so the new state differs from the old; throws when
        // restaurantData has no value.
        val restaurant = prv.restaurantData()!!.copy(isFavourite = if (isFav) 1 else 0)
        viewModel.setState(FavoriteStateUpdate(prv.copy(restaurantData = Success(restaurant))))
    }
}
