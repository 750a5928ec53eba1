/*
 * Maps a LocationStatus to an observable: Normal gives a single true, while NoPermission and
 * NotEnable throw a Throwable with a message instead of returning.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.functions.Function1

internal object UnreadLocationCheck : Function1<LocationStatus, ObservableSource<out Boolean>>{
    override fun invoke(it: LocationStatus): ObservableSource<out Boolean> {
        // The when is used as an expression, so it must cover every Status value.
        return when (it.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
        }
    }
}
