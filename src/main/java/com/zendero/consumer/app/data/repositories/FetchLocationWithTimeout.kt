/*
 * Ignores its boolean input and asks the repository for a location, failing if none arrives in
 * time.
 */
package com.zendero.consumer.app.data.repositories

import android.location.Location

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

internal class FetchLocationWithTimeout(private val repository: LiveCheckRepositoryImpl) : Function1<Boolean, ObservableSource<out Location>> {
    override fun invoke(it: Boolean): ObservableSource<out Location> {
        // If no item arrives within 7000 ms, the stream switches to this error. The timeout also
        // restarts after each emitted item.
        return repository.getLocation().timeout(7000, TimeUnit.MILLISECONDS, Observable
                .error(Throwable("Require Gps Timed out. Please try again.")))
    }
}
