/*
 * Publishes the item list of a restaurants response as a successful favourites-with-menu result,
 * stamped with the repository timestamp read when the reducer runs. response.data must not be
 * null, or the reducer throws.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState

class RestaurantsResponseToMenuReducer(
    private val response: RestaurantsResponse,
    private val viewModel: FavoriteViewModel
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(
            requestFavRestaurantsWithMenu = Success(
                FavRestaurantsWithMenu(
                    response.data!!.data,
                    viewModel.favoriteRepository.timestamp
                )
            )
        )
}
