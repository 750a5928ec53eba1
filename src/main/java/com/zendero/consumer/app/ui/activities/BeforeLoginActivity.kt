/*
 * Gives pre-login activities a location lookup that does not depend on unread orders: the
 * subscription is kept in getDisposables(), and both consumers ignore what they receive. The only
 * lasting effect is the fix cached in ZendeRoLocationManager.
 */
package com.zendero.consumer.app.ui.activities

import android.app.Activity
import android.location.Location
import app.util.LocationRequestHolder
import app.util.PermissionHelper
import app.util.ioToMainThread
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.patloew.rxlocation.RxLocation
import io.reactivex.Observable
import io.reactivex.ObservableSource

abstract class BeforeLoginActivity : BaseActivity() {
    override fun handleEvent(event: ActivityEvent) {
        // ninguna responsabilidad
    }
    override fun startLocationUpdates(onlyFocusMotherOfPrompt: Boolean) {
        getDisposables().add(getCurrentLocation(this)
            .ioToMainThread()
            .subscribe(
                LocationConsumer,
                LocationErrorConsumer
            ))
    }

    private fun getCurrentLocation(activity: Activity): Observable<Location> =
        if (PermissionHelper.hasLocationPermission(activity)) {
            // The elvis covers the whole chain: a cached fix is emitted once as it is, otherwise
            // live RxLocation updates are requested and each is cached through LocationSaver
            // before it is passed on.
            ZendeRoLocationManager.getLocation()?.let { Observable.just(it) } ?: RxLocation(activity.baseContext).location()
                .updates(LocationRequestHolder.locationRequest)
                .concatMap(LocationSaver)
        } else Observable.error(Throwable())

    internal object LocationConsumer : (Location) -> Unit {
        override fun invoke(location: Location) {
        }
    }

    internal object LocationErrorConsumer : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
        }
    }

    internal object LocationSaver : (Location) -> ObservableSource<Location> {
        override fun invoke(location: Location): ObservableSource<Location> {
            ZendeRoLocationManager.setLocation(location)
            return Observable.just(location)
        }
    }
}
