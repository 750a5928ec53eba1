/*
 * Clears both the favourite-restaurants result and the restaurants-with-menu request back to
 * Uninitialized, leaving every other field as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.FavoriteState

object FavoriteViewModelResetRestaurantState :
    Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(
            favRestaurants = Uninitialized,
            requestFavRestaurantsWithMenu = Uninitialized
        )
    }
}
