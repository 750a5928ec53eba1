package com.zendero.consumer.app.ui.activities

import io.reactivex.ObservableSource

internal class CheckLocationAvailable(private val activity: BaseActivity) : (Boolean) -> ObservableSource<*> {
    /**
     * The Boolean input is ignored; every incoming value triggers a fresh availability check.
     */
    override fun invoke(it: Boolean): ObservableSource<*> {
        return BaseActivity.getOrderFor(activity).checkLocationAvailable()
    }
}
