/*
 * Stores the given error as a Fail in requestFavRestaurantsWithMenu and keeps every other state
 * field as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

class FavRestaurantsWithMenuFailReducer(
    private val error: Throwable
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(requestFavRestaurantsWithMenu = Fail(error))
}
