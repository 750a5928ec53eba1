/*
 * Maps a location status to an observable that gates the next step: only Status.Normal continues,
 * by emitting a single true, while a missing permission or a disabled service throws.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status

import io.reactivex.Observable
import io.reactivex.ObservableSource

object NextOrdersLocationCheck : Function1<LocationStatus, ObservableSource<Boolean>> {
    override fun invoke(it: LocationStatus): ObservableSource<Boolean> {
        return when (it.status) {
            // The Throwable is thrown from the mapping function itself, so an Rx operator calling
            // it, such as flatMap, delivers it downstream as an error.
            Status.NoPermission ->
                throw Throwable("Location service permission denied")
            Status.Normal ->
                Observable.just(true)
            Status.NotEnable ->
                throw Throwable("Location service is turned off")
        }

    }

}
