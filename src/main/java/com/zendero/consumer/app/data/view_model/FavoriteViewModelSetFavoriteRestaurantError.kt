/*
 * Stores the given error as Fail in the favorite field. Loading flags and every other field keep
 * their current values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

class FavoriteViewModelSetFavoriteRestaurantError(
    private val error: Throwable
) :
    Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(favorite = Fail(error))
    }

}
