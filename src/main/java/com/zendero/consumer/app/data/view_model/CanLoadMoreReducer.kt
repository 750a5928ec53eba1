/*
 * Sets favRestaurantsLoadMore to the inverse of the given flag, so passing true stores false and
 * false stores true.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

class CanLoadMoreReducer(
    private val loadMore: Boolean
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(favRestaurantsLoadMore = !loadMore)
}
