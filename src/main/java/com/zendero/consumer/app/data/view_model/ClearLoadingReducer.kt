/*
 * Ends any loading state by turning off both the loading indicator and the refreshing flag.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

object ClearLoadingReducer : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(showLoading = false, isRefreshing = false)
}
