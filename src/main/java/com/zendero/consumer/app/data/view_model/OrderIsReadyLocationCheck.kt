/*
 * Location check that gives a one-item Observable emitting true when the status is Normal and
 * throws a Throwable describing the problem otherwise.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1

object OrderIsReadyLocationCheck : Function1<LocationStatus, ObservableSource<out Boolean>> {
    override fun invoke(locationStatus: LocationStatus): ObservableSource<out Boolean> {
        // This when is exhaustive without else, so each Status value must map to an emission or a
        // throw.
        return when (locationStatus.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
        }
    }
}
