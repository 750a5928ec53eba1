/*
 * Records a failed favRestaurants load by wrapping the given error in Fail and leaves the other
 * state fields unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

class FailedRestaurantsReducer(
    private val error: Throwable
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(favRestaurants = Fail(error))
}
