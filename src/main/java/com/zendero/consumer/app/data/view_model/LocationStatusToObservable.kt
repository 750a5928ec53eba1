/*
 * Turns a location status into a Boolean source for an Rx chain: Normal yields a single true,
 * while the other two statuses throw.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

object LocationStatusToObservable : Function1<LocationStatus, ObservableSource<out Boolean>> {
    override fun invoke(
        locationStatus: LocationStatus
    ): ObservableSource<out Boolean> =
        when (locationStatus.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission ->
                throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
        }
}
