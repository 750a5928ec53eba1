/*
 * Ignores its Boolean input and asks the repository for a location, switching to an error stream
 * if none arrives in time.
 */
package com.zendero.consumer.app.data.view_model

import android.location.Location
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

internal class GetFavRestaurantWithMenuLocationTimeout(val `$receiver`: FavoriteViewModel) : Function1<Boolean, ObservableSource<Location>> {
	public override fun invoke(it: Boolean): ObservableSource<Location> {
		// If no location is emitted within 7000 ms, timeout swaps in an Observable failing with a
		// retry message; the timer restarts after each emitted location.
		return this@GetFavRestaurantWithMenuLocationTimeout.`$receiver`.favoriteRepository.getLocation()
				.timeout(7000L,
				TimeUnit.MILLISECONDS, Observable.error<Location>(Throwable("Require Gps Timed out. Please try again.")))
	}
}
