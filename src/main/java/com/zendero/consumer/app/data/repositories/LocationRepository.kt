/*
 * Contract for location data: reactive lookups of the available location and of restaurants at a
 * location for given coordinates, plus a synchronous connectivity check.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.AvailableLocationResponse
import com.zendero.consumer.app.data.model.LocationRestaurantResponse

import io.reactivex.Observable

interface LocationRepository : BaseRepository {
    fun getAvailableLocation(lat: Double, lng: Double): Observable<AvailableLocationResponse>
    fun getRestaurantLocations(locationId: Int, latitude: Double, longitude: Double): Observable<LocationRestaurantResponse>
    fun isNetworkConnected(): Boolean
}
