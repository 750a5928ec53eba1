package com.zendero.consumer.app.ui.fragments.go.to

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.FavoriteState
import kotlin.jvm.functions.Function1

internal class FavoriteStateObserver(
    private val fragment: GoToFragment
) : Function1<FavoriteState, Unit> {
    override fun invoke(state: FavoriteState) {
        // Fetch only when no API call is loading and the request is not already a Uninitialized.
        val shouldFetchFavRestaurantsWithMenu = !state.isApiLoading && state.requestFavRestaurantsWithMenu !is Uninitialized
        if (shouldFetchFavRestaurantsWithMenu) {
            fragment.viewModel.getFavRestaurantWithMenuInBackground()
        }
    }
}
