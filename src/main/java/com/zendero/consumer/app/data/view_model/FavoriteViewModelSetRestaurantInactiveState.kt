/*
 * Replaces allRestaurantListData with a successful result that has an empty restaurant list. It
 * also sets offset from model.allRestaurants.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.model.Status
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.RestaurantsData
import java.util.Random

class FavoriteViewModelSetRestaurantInactiveState(
    private val model: FavoriteViewModel,
    private val currentState: FavoriteState
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        // The response has success true, status 200 and an empty mutable list, and a random int
        // goes in the first Data field on each call.
        val restaurantsResponse =
            Success(
                RestaurantsData(
                    RestaurantsResponse(
                        Status(success = true, "", 200),
                        RestaurantsResponse.Data(Random().nextInt(), mutableListOf(), 1, "", 10)
                    ),
                    model.favoriteRepository.timestamp
                )
            )
        // favRestaurantsLoadMore comes from currentState, captured in the constructor, not from
        // the state passed to the reducer. If that field changed between construction and
        // reduction, the older value is written back.
        return state.copy(
            offset = model.allRestaurants,
            allRestaurantListData = restaurantsResponse,
            favRestaurantsLoadMore = currentState.favRestaurantsLoadMore
        )
    }
}
