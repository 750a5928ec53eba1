package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantState

class FavoriteUpdate(private val isFav: Boolean,
                     private val viewModel: RestaurantViewModel) : (RestaurantState) -> Unit {

    override fun invoke(prv: RestaurantState) {
        // Stores favourite as 1 or 0; throws when restaurantData has no value.
        prv.restaurantData()!!.isFavourite = if (isFav) 1 else 0
        viewModel.setState(FavoriteStateUpdate(prv))
    }
}
