/*
 * Sets favorite to Success(true) rather than to a Loading value. No other field of the state
 * changes.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.FavoriteState

object FavoriteViewModelSetFavoriteRestaurantLoading :
    Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(favorite = Success(true))
    }
}
