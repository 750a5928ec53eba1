/*
 * Publishes a list of restaurants as a successful favourites-with-menu result. The repository
 * timestamp is read when the reducer runs, not when it is built, so it reflects the repository at
 * the moment of the state update.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState

class FavRestaurantsWithMenuReducer(
    private val restaurants: List<Restaurant>,
    private val viewModel: FavoriteViewModel
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(
            requestFavRestaurantsWithMenu =
            Success(
                FavRestaurantsWithMenu(
                    restaurants,
                    viewModel.favoriteRepository.timestamp
                )
            )
        )
}
