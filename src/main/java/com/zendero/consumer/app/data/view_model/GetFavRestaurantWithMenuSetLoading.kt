/*
 * Raises the loading flag in the last FavoriteState field, returning a copy with it set to true
 * and everything else untouched; GetFavRestaurantWithMenuClearLoading sets it back.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

internal object GetFavRestaurantWithMenuSetLoading : Function1<FavoriteState, FavoriteState> {
	public override fun invoke(it: FavoriteState): FavoriteState {
		return it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
				it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
				it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
				it.component16(), true)
	}
}
