/*
 * Stores an IsLastFoodData as a Success in the fifteenth field of a FavoriteState copy, leaving
 * the other sixteen fields as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.IsLastFoodData

internal class CheckLikeAndLastFoodSetLastFood(val data: IsLastFoodData) : Function1<FavoriteState, FavoriteState> {
	public override fun invoke(it: FavoriteState): FavoriteState {
		// Whatever that field held before, including a Fail from CheckLikeAndLastFoodSetError, is
		// overwritten.
		return it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
				it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
				it.component11(), it.component12(), it.component13(), it.component14(),
				Success<IsLastFoodData>(data), it.component16(),
				it.component17())
	}
}
