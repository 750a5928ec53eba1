/*
 * Maps a location status to an observable: Normal gives a single true, while a missing permission
 * or a disabled location service throws a Throwable with a message instead of emitting.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LocationStatusCheck : (LocationStatus) -> ObservableSource<out Boolean> {

    override fun invoke(locationStatus: LocationStatus): ObservableSource<out Boolean> {
        if (locationStatus.status == Status.Normal) {
            return Observable.just(true)
        } else if (locationStatus.status == Status.NoPermission) {
            throw Throwable("Location service permission denied")
        } else if (locationStatus.status == Status.NotEnable) {
            throw Throwable("Location service is turned off")
        }
        // Reached for any status other than Normal, NoPermission and NotEnable.
        throw NoWhenBranchMatchedException()
    }
}
