/*
 * Records a failure of the restaurant-with-menu fetch by pushing GetFavRestaurantWithMenuSetError
 * into the view model's state.
 */
package com.zendero.consumer.app.data.view_model

internal class GetFavRestaurantWithMenuOnError(val `$receiver`: FavoriteViewModel) : Function1<Throwable, Unit> {
	public override fun invoke(error: Throwable): Unit {
		this@GetFavRestaurantWithMenuOnError.`$receiver`.setState(GetFavRestaurantWithMenuSetError(error))
	}
}
