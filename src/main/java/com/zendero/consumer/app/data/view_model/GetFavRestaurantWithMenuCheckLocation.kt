/*
 * Gates a location-based fetch on the location status, emitting true only when the status is
 * Normal and failing otherwise.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object GetFavRestaurantWithMenuCheckLocation : Function1<LocationStatus, ObservableSource<Boolean>> {
	public override fun invoke(it: LocationStatus): ObservableSource<Boolean> {
		var result: ObservableSource<Boolean>
		// The two other statuses throw instead of emitting, each with its own message; result is
		// assigned only in the Normal branch.
		when (it.status) {
			Status.NoPermission -> throw Throwable("Location service permission denied")
			Status.NotEnable -> throw Throwable("Location service is turned off")
			Status.Normal -> result = Observable.just<Boolean>(true)
		}
		return result
	}
}
