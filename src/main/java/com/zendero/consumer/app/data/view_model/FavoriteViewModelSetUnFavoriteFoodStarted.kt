/*
 * Sets favoriteLoading to true, the same flag the favourite path sets, so both flows share one
 * loading indicator.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

object FavoriteViewModelSetUnFavoriteFoodStarted :
    Function1<FavoriteState, FavoriteState> {

    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(
            favoriteLoading = true
        )
    }
}
