/*
 * Publishes one page of restaurants. It stores the view model's accumulated allRestaurants list,
 * the raw response wrapped in Success with the repository timestamp read at update time, and the
 * load-more flag the caller computed.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.RestaurantsData

class RestaurantsPageReducer(
    private val response: RestaurantsResponse,
    private val viewModel: FavoriteViewModel,
    private val outputLoadMore: Boolean
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState {
        return state.copy(
            currentRestaurants = viewModel.allRestaurants,
            requestRestaurants = Success(
                RestaurantsData(
                    response,
                    viewModel.favoriteRepository.timestamp
                )
            ),
            favRestaurantsLoadMore = outputLoadMore
        )
    }
}
