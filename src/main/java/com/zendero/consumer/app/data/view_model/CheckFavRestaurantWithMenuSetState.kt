/*
 * Builds the next FavoriteState by wrapping the given restaurant list and the repository's
 * timestamp in a Success and placing it in both the tenth and the eleventh fields of a copy.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState

internal class CheckFavRestaurantWithMenuSetState(val newRestaurants: List<Restaurant>, val `$receiver`: FavoriteViewModel) : Function1<FavoriteState, FavoriteState> {
	/**
	 * The two Success values are built separately from the same list, so both fields hold equal
	 * data; the timestamp is read from the repository each time this runs, not when the fetch
	 * completed.
	 */
	public override fun invoke(it: FavoriteState): FavoriteState {
		// Only the two restaurant-with-menu fields change; the rest is carried over
		return it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
				it.component6(), it.component7(), it.component8(), it.component9(),
				Success<FavRestaurantsWithMenu>(FavRestaurantsWithMenu(
					newRestaurants,
					this@CheckFavRestaurantWithMenuSetState.`$receiver`.favoriteRepository.timestamp)),
				Success<FavRestaurantsWithMenu>(FavRestaurantsWithMenu(
					newRestaurants,
					this@CheckFavRestaurantWithMenuSetState.`$receiver`.favoriteRepository.timestamp)),
				it.component12(), it.component13(), it.component14(), it.component15(), it.component16(),
				it.component17())
	}
}
