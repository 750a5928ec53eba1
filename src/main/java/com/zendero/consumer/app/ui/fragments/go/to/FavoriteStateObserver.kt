package com.zendero.consumer.app.ui.fragments.go.to

import com.airbnb.mvrx.q0_2
import com.zendero.consumer.app.data.state.FavoriteState

class FavoriteStateObserver(private val fragment: GoToFragment) {
    
    operator fun invoke(state: FavoriteState) {
        // Refetches only while no API call runs and the request is not q0_2.
        if (!state.isApiLoading && state.requestFavRestaurantsWithMenu !is q0_2) {
            fragment.viewModel.getFavRestaurantWithMenuInBackground()
        }
    }
}
