package com.zendero.consumer.app.ui.fragments.go.to

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.FavoriteState

class FavoriteStateObserver(private val fragment: GoToFragment) {
    
    operator fun invoke(state: FavoriteState) {
        // Refetches only while no API call runs and the request is not Uninitialized.
        if (!state.isApiLoading && state.requestFavRestaurantsWithMenu !is Uninitialized) {
            fragment.favoriteViewModel.getFavRestaurantWithMenuInBackground()
        }
    }
}
