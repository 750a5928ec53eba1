/*
 * Packs the incoming flag with the stored menu id, like value and the current time into an
 * IsLastFoodData, emitted as a single-item Observable.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.IsLastFoodData
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CheckLikeAndLastFoodIsLastFood(val menuId: Int, val like: Boolean) : Function1<Boolean, ObservableSource<IsLastFoodData>> {
	public override fun invoke(it: Boolean): ObservableSource<IsLastFoodData> {
		// Taken per call, so each emission carries its own time.
		var timestamp: Long = System.currentTimeMillis()
		return Observable.just<IsLastFoodData>(IsLastFoodData(this@CheckLikeAndLastFoodIsLastFood.menuId,
				this@CheckLikeAndLastFoodIsLastFood.like, it, timestamp))
	}
}
