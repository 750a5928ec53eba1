/*
 * Stores the given restaurant list as a successful requestFavRestaurantsWithMenu result.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState

class FavoriteViewModelSetRestaurantInactiveResult(
    private val restaurants: MutableList<Restaurant>,
    private val model : FavoriteViewModel
) : Function1<FavoriteState, FavoriteState> {
    /**
     * model.favoriteRepository.timestamp is read when the reducer runs, not when this object is
     * built, so the stored timestamp is the one current at reduce time.
     */
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(
            requestFavRestaurantsWithMenu = Success(
                FavRestaurantsWithMenu(
                    restaurants,
                    model.favoriteRepository.timestamp
                )
            )
        )
    }

}
