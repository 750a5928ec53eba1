/*
 * Sets favoriteLoading to true, and FavoriteViewModelSetFavoriteFoodStopped is the reducer that
 * sets it back to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

object FavoriteViewModelSetFavoriteFoodStarted : Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(favoriteLoading = true)
    }
}
