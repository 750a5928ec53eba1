/*
 * Turns a LocationStatus into a one-item Observable of true when status is Normal. For
 * NoPermission or NotEnable it throws a Throwable whose message names the cause.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

object FavoriteViewModelSetFavoriteFoodLocationCheck :
    (LocationStatus) -> ObservableSource<out Boolean> {
    override fun invoke(locationStatus: LocationStatus): ObservableSource<out Boolean> =
        when (locationStatus.status) {
            Status.Normal -> Observable.just(true)
            // An RxJava operator that calls this mapper turns the throw into an error signal
            // downstream.
            Status.NoPermission -> throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
        }
}
