/*
 * Runs FavRestaurantReplacer on the view model's current state to apply one restaurant response,
 * then calls clearScopeRx on the view model.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.RestaurantResponse

class FavRestaurantResponseHandler(
    private val viewModel: FavoriteViewModel,
    private val restaurantId: String
) : Function1<RestaurantResponse, Unit> {
    override fun invoke(
        response: RestaurantResponse
    ): Unit {
        withState(viewModel,
            FavRestaurantReplacer(restaurantId, response, viewModel))
        viewModel.clearScopeRx()
    }
}
