package com.zendero.consumer.app.ui.activities

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LocationStatusCheck : (LocationStatus) -> ObservableSource<Boolean> {
    override fun invoke(it: LocationStatus): ObservableSource<Boolean> {
        // The when is exhaustive over Status, so a new status will not compile without a branch.
        // Only Normal emits true; the others throw, so false is never emitted.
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
