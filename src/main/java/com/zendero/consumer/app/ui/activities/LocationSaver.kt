package com.zendero.consumer.app.ui.activities

import android.location.Location
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LocationSaver : (Location) -> ObservableSource<Location> {
    /**
     * Caches the fix in ZendeRoLocationManager as a side effect, then re-emits it unchanged.
     */
    override fun invoke(it: Location): ObservableSource<Location> {
        ZendeRoLocationManager.setLocation(it)
        return Observable.just(it)
    }
}
