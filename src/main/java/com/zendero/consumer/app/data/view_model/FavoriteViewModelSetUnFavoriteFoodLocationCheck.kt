/*
 * Gives a one-item Observable of true only when status is Normal. For NoPermission or NotEnable it
 * throws a Throwable, so the chain gets an error instead of a value.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

object FavoriteViewModelSetUnFavoriteFoodLocationCheck :
    (LocationStatus) -> ObservableSource<out Boolean> {
    override fun invoke(locationStatus: LocationStatus): ObservableSource<out Boolean> =
        when (locationStatus.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
        }
}
