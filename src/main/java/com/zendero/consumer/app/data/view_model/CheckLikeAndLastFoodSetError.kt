/*
 * Returns a FavoriteState copy in which only the fifteenth field becomes a Fail holding the given
 * error; every other field passes through unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

internal class CheckLikeAndLastFoodSetError(val error: Throwable) : Function1<FavoriteState, FavoriteState> {
	public override fun invoke(favoriteState: FavoriteState): FavoriteState {
		// The fifteenth field is the one CheckLikeAndLastFoodSetLastFood fills with a Success, so
		// an error here replaces any earlier result.
		return favoriteState.copy(favoriteState.component1(), favoriteState.component2(), favoriteState.component3(),
				favoriteState.component4(), favoriteState.component5(), favoriteState.component6(),
				favoriteState.component7(), favoriteState.component8(), favoriteState.component9(),
				favoriteState.component10(), favoriteState.component11(), favoriteState.component12(),
				favoriteState.component13(), favoriteState.component14(), Fail(error), favoriteState.component16(),
				favoriteState.component17())
	}
}
