/*
 * Maps a device Location to the repository request for favourite restaurants with menus. The
 * request uses the location's latitude and longitude and model.favoriteMenuPage, which is read
 * when invoke runs.
 */
package com.zendero.consumer.app.data.view_model

import android.location.Location
import com.zendero.consumer.app.data.model.RestaurantsResponse
import io.reactivex.ObservableSource

class FavoriteViewModelSetUnFavoriteFoodLocation(
    private val model: FavoriteViewModel
) : Function1<Location, ObservableSource<out RestaurantsResponse>> {

    override fun invoke(location: Location): ObservableSource<out RestaurantsResponse> {
        return model.favoriteRepository.getFavRestaurantsWithMenu(
            model.favoriteMenuPage,
            location.latitude,
            location.longitude
        )
    }
}
