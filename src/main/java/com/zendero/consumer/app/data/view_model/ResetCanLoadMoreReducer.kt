/*
 * Turns off load-more by setting favRestaurantsLoadMore to false, whatever its current value.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

object ResetCanLoadMoreReducer : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(favRestaurantsLoadMore = false)
}
