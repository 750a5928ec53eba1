/*
 * Marks the restaurant-with-menu result as failed by putting a Fail with the given error into the
 * tenth field of a FavoriteState copy.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

internal class GetFavRestaurantWithMenuSetError(val error: Throwable) : Function1<FavoriteState, FavoriteState> {
	public override fun invoke(favoriteState: FavoriteState): FavoriteState {
		// The eleventh field, which CheckFavRestaurantWithMenuSetState fills alongside the tenth,
		// keeps its earlier value, and the loading flag in the last field is left as it is.
		return favoriteState.copy(favoriteState.component1(), favoriteState.component2(), favoriteState.component3(),
				favoriteState.component4(), favoriteState.component5(), favoriteState.component6(),
				favoriteState.component7(), favoriteState.component8(), favoriteState.component9(),
				Fail(error), favoriteState.component11(), favoriteState.component12(), favoriteState.component13(),
				favoriteState.component14(), favoriteState.component15(),
				favoriteState.component16(), favoriteState.component17())
	}
}
