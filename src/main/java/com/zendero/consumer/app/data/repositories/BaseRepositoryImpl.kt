/*
 * Wraps session values, location lookup and analytics calls behind BaseRepository as Observables.
 * getLocation serves a cached fix from ZendeRoLocationManager when one exists, and otherwise
 * streams RxLocation updates that write each fix into that cache as it passes; getCurrentLocation
 * always streams and also refreshes the cache. The SessionStore and helper reads use
 * Observable.just, so each value is read when the method is called, not when the Observable is
 * subscribed.
 */
package com.zendero.consumer.app.data.repositories

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import analytics.AnalyticsTracker
import analytics.SelectedDate
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.patloew.rxlocation.RxLocation
import io.reactivex.Observable
import kotlin.math.floor
import app.util.DateFormatter2
import app.util.LocationHelper
import app.util.LocationRequestHolder
import app.util.SessionStore

/**
 * Base repository implementation which provides access to common functional repository stuff.
 */
open class BaseRepositoryImpl(
    private val context: Context,
    private val analytics: AnalyticsTracker = AnalyticsTracker.default
) : BaseRepository {

    /**
     * Read again on every access, in wall-clock milliseconds.
     */
    override val timestamp: Long
        get() = System.currentTimeMillis()

    /**
     * The lint suppression only silences the warning; no permission check happens in this method.
     */
    @SuppressLint("MissingPermission")
    override fun getLocation(): Observable<Location> {
        val location = ZendeRoLocationManager.getLocation()
        return if (location != null) {
            Observable.just(location)
        } else {
            // With no cached fix, each location from RxLocation is stored in
            // ZendeRoLocationManager before being emitted, so later calls hit the cache.
            val rxLocation = RxLocation(context)
            rxLocation.location().updates(LocationRequestHolder.locationRequest)
                .concatMap {
                    ZendeRoLocationManager.setLocation(it)
                    Observable.just(it)
                }
        }
    }

    /**
     * Skips the cache so a fresh fix is always requested, but still stores each update for later
     * getLocation calls.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Observable<Location> {
        val rxLocation = RxLocation(context)
        return rxLocation.location().updates(LocationRequestHolder.locationRequest).concatMap {
            ZendeRoLocationManager.setLocation(it)
            Observable.just(it)
        }
    }

    override fun userName(): Observable<String> {
        return Observable.just(SessionStore.getUserName())
    }

    override fun checkLocationAvailable(): Observable<LocationStatus> {
        return Observable.just(LocationHelper.getLocationStatus(context))
    }

    override fun checkLevel(): Observable<Level> {
        return Observable.just(SessionStore.getUserLevel())
    }

    /**
     * secondsFromToday is divided into days, floored, then one is added; 90000 seconds gives
     * floor(1.04) + 1 = 2, and -3600 gives floor(-0.04) + 1 = 0.
     */
    override fun getDayLeft(): Observable<Int> {
        return if (null != SessionStore.getCompleteProfileDayLeft()) {
            Observable.just(
                floor(
                    DateFormatter2.secondsFromToday(
                        SessionStore.getCompleteProfileDayLeft()!!.timestamp
                    ) / (3600 * 24).toDouble()
                ).toInt() + 1
            )
        } else {
            // With no stored value, Int.MAX_VALUE stands for an unlimited number of days.
            Observable.just(Int.MAX_VALUE)
        }
    }

    /**
     * Forwards to the injected tracker, which defaults to AnalyticsTracker.default.
     */
    override fun sendEvent(event: SelectedDate) {
        analytics.track(event)
    }

}
