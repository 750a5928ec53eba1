package com.zendero.consumer.app.ui.activities

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

internal class ApplyLocationTimeout(private val activity: BaseActivity) : (Boolean) -> ObservableSource<*> {
    override fun invoke(it: Boolean): ObservableSource<*> {
        // Every wait for an emission, including the first, is capped at 7 * 1000 ms = 7 s; past
        // that the stream ends with this error.
        return BaseActivity.getCurrentLocationFor(activity, activity)
            .timeout(
                7 * 1000,
                TimeUnit.MILLISECONDS,
                Observable.error(Throwable("Require Gps Timed out. Please try again."))
            )
    }
}
