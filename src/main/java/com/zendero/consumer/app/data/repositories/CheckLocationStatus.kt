/*
 * Turns a location status into a stream step. A normal status emits true so the chain can go on,
 * and the other two statuses throw with a message.
 */
package com.zendero.consumer.app.data.repositories

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object CheckLocationStatus : Function1<LocationStatus, ObservableSource<out Boolean>> {
    override fun invoke(it: LocationStatus): ObservableSource<out Boolean> {
        // The when is an expression, so it must cover every Status value. Used as a flatMap
        // mapper, RxJava turns the throw into an error signal.
        return when (it.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> {
                throw Throwable("Location service permission denied")
            }
            Status.NotEnable -> {
                throw Throwable("Location service is turned off")
            }
        }
    }
}
