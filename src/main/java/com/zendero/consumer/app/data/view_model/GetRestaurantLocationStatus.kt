/*
 * Applies the same mapping as CheckRestaurantLocationStatus: Normal emits true, and NoPermission
 * or NotEnable throw a Throwable with a message.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

object GetRestaurantLocationStatus : (LocationStatus) -> ObservableSource<out Boolean> {

    override fun invoke(status: LocationStatus): ObservableSource<out Boolean> {
        // There is no else branch, so this when must list every Status value.
        return when (status.status) {
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> throw Throwable("Location service permission denied")
            Status.NotEnable -> throw Throwable("Location service is turned off")
        }
    }

}
