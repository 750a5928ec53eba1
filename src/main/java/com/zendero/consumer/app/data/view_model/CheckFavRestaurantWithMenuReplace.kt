/*
 * Merges freshly fetched restaurants into the list already held in a FavRestaurantsWithMenu and
 * hands the merged result to the view model's state through CheckFavRestaurantWithMenuSetState.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu

internal class CheckFavRestaurantWithMenuReplace(val `$receiver`: FavoriteViewModel, val restaurants: FavRestaurantsWithMenu) : Function1<List<Restaurant>, Unit> {
	public override fun invoke(newRestaurants: List<Restaurant>): Unit {
		var oldRestaurants = this@CheckFavRestaurantWithMenuReplace.restaurants.restaurants
		// replaceNewMenus gets the held list first and the new list second; its return value, not
		// newRestaurants as passed in, is what reaches the state.
		this@CheckFavRestaurantWithMenuReplace.`$receiver`.setState(CheckFavRestaurantWithMenuSetState(
			this@CheckFavRestaurantWithMenuReplace.`$receiver`.replaceNewMenus(oldRestaurants, newRestaurants), this@CheckFavRestaurantWithMenuReplace.`$receiver`))
	}
}
