/*
 * Turns a device Location into the restaurant-with-menu request for the stored restaurant id,
 * returning the repository's RestaurantResponse stream.
 */
package com.zendero.consumer.app.data.view_model

import android.location.Location
import com.zendero.consumer.app.data.model.RestaurantResponse
import io.reactivex.ObservableSource

internal class GetFavRestaurantWithMenuFetch(val `$receiver`: FavoriteViewModel, val restaurantId: String) : Function1<Location, ObservableSource<RestaurantResponse>> {
	public override fun invoke(location: Location): ObservableSource<RestaurantResponse> {
		// Only latitude and longitude are read from the Location; its other properties do not
		// affect the request.
		return this@GetFavRestaurantWithMenuFetch.`$receiver`.favoriteRepository.getFavRestaurantWithMenu(
				this@GetFavRestaurantWithMenuFetch.restaurantId, location.getLatitude(),
				location.getLongitude())
	}
}
