/*
 * Checks that location is usable and gives a one-item Observable emitting true only for a Normal
 * status; the other statuses throw a Throwable naming the cause.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1

object OrderDetailsLocationCheck : Function1<LocationStatus, ObservableSource<out Boolean>> {
    override fun invoke(locationStatus: LocationStatus): ObservableSource<out Boolean> {

        // The when has no else, so it must cover every Status value, and a new one fails
        // compilation until it is handled here.
        return when (locationStatus.status) {
            Status.NoPermission -> throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
            Status.Normal -> Observable.just(true)
        }
    }
}
