/*
 * Puts requestFavRestaurantsWithMenu and favRestaurants back to Uninitialized, so neither holds a
 * result or an error. Other fields are kept.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.FavoriteState

object ResetFavoriteStateReducer : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(
            requestFavRestaurantsWithMenu = Uninitialized,
            favRestaurants = Uninitialized
        )
}
