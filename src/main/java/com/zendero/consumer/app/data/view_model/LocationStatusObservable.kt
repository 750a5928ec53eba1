/*
 * Maps a location status to an observable that emits true, or throws a Throwable with a readable
 * message when location cannot be used.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Emits true when location is usable, otherwise fails with the reason.
 */
internal object LocationStatusObservable :
    Function1<LocationStatus, ObservableSource<out Boolean>> {
    override fun invoke(it: LocationStatus): ObservableSource<out Boolean> {
        // The when is an expression over every status, so it needs no else branch, and a new
        // status needs a new case here.
        return when (it.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> throw  Throwable("Location service permission denied")
            Status.NotEnable -> throw  Throwable("Location service is turned off")
        }
    }
}
