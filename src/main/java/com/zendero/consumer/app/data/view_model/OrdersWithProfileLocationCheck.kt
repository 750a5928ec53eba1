/*
 * Location check that emits true once for a Normal status and throws for NoPermission or NotEnable
 * with a message naming the cause.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1

object OrdersWithProfileLocationCheck : Function1<LocationStatus, ObservableSource<out Boolean>> {
    override fun invoke(locationStatus: LocationStatus): ObservableSource<out Boolean> {
        // No else branch, so every Status value must be listed, and adding one breaks compilation
        // here until it is mapped.
        return when (locationStatus.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
        }
    }
}
