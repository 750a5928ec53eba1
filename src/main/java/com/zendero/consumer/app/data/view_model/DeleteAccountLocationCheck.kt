/*
 * Gate for account deletion that turns a LocationStatus into a one-item Observable of true when
 * location is usable. Otherwise it throws, and inside an Rx operator the error is delivered
 * downstream through onError.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object DeleteAccountLocationCheck : (LocationStatus) -> ObservableSource<out Boolean> {

    override fun invoke(it: LocationStatus): ObservableSource<out Boolean> {
        // The when is used as an expression with no else, so every Status value must have a branch
        // here.
        return when(it.status){
            Status.Normal -> Observable.just(true)
            Status.NoPermission -> throw Throwable(
                message = "Location service permission denied"
            )
            Status.NotEnable -> throw Throwable(
                message = "Location service is turned off"
            )
        }
    }
}
