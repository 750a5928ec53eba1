/*
 * Sets favoriteLoading back to false, which undoes FavoriteViewModelSetFavoriteFoodStarted; no
 * other field changes.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

object FavoriteViewModelSetFavoriteFoodStopped : Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(favoriteLoading = false)
    }
}
