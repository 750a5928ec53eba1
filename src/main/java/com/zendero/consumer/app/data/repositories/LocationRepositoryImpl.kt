/*
 * Serves location data by passing coordinate queries straight to LocationApi, while working out
 * location availability and network state locally from the device. The availability check accepts
 * a stored ENTER status from LocationStore in place of device location when permission is missing
 * or location is off.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import app.location.state.LocationStore

import app.util.LocationHelper

import com.zendero.consumer.app.data.api.LocationApi
import com.zendero.consumer.app.data.model.AvailableLocationResponse
import com.zendero.consumer.app.data.model.LocationRestaurantResponse
import com.zendero.consumer.app.gps.EnterLocationStatus

import io.reactivex.Observable

class LocationRepositoryImpl(private val context: Context,
                             private val locationApi: LocationApi)
    : BaseRepositoryImpl(context), LocationRepository {

    /**
     * Emits one LocationStatus and completes; the LocationHelper check runs once when this is
     * called, not again on each subscription.
     */
    override fun checkLocationAvailable(): Observable<LocationStatus> {
        val status = LocationHelper.getLocationStatus(context)
        return when (status.status) {
            Status.Normal -> Observable.just(status)
            Status.NoPermission, Status.NotEnable -> {
                // Without permission or with location disabled, a stored ENTER status is reported
                // as Normal; otherwise the failing device status is passed on unchanged.
                if (LocationStore.readLocation() is EnterLocationStatus.ENTER) {
                    Observable.just(LocationStatus(com.zendero.consumer.app.data.repositories.Status.Normal))
                } else {
                    Observable.just(status)
                }
            }
        }
    }

    override fun getAvailableLocation(lat: Double, lng: Double): Observable<AvailableLocationResponse> {
        return locationApi.getAvailableLocations(lat, lng)
    }

    override fun getRestaurantLocations(locationId: Int, latitude: Double, longitude: Double): Observable<LocationRestaurantResponse> {
        return locationApi.getRestaurantLocations(locationId, latitude, longitude)
    }

    override fun isNetworkConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network gives false, as does a network that exists but is not connected.
        return activeNetwork?.isConnected == true
    }
}
