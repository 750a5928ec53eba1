/*
 * Marks a refresh as running, and shows the loading indicator only when the load is not a
 * background one.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

class BackgroundLoadingReducer(
    private val isBackground: Boolean
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(
        state: FavoriteState
    ): FavoriteState =
        state.copy(showLoading = !isBackground,
            isRefreshing = true)
}
