/*
 * Replaces one restaurant in the current favourites-with-menu list with freshly fetched data, then
 * publishes the new list through FavRestaurantsWithMenuReducer.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState

class FavRestaurantReplacer(
    private val restaurantId: String,
    private val response: RestaurantResponse,
    private val viewModel: FavoriteViewModel
) : Function1<FavoriteState, Unit> {
    override fun invoke(
        favoriteState: FavoriteState
    ): Unit {
        // Copies each restaurant into a new mutable list. If the request holds no value yet, the
        // list is null and nothing is published.
        val restaurants =
            (favoriteState.requestFavRestaurantsWithMenu.invoke() as FavRestaurantsWithMenu?)
                ?.restaurants?.map { it.copy() }?.toMutableList()
        restaurants?.forEachIndexed { index, restaurant ->
            if (restaurant.id == restaurantId) {
                // Every entry whose id matches is replaced, and response.data must not be null or
                // this throws.
                restaurants[index] = response.data!!
            }
        }
        restaurants?.toMutableList()?.let {
            viewModel.setState(FavRestaurantsWithMenuReducer(it, viewModel))
        }
    }
}
