/*
 * Retrofit interface for locations. It lists locations available near a coordinate. For a chosen
 * location id it lists restaurants, with the caller's coordinates sent as query parameters.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.AvailableLocationResponse
import com.zendero.consumer.app.data.model.LocationRestaurantResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationApi {

    @GET("locations")
    fun getAvailableLocations(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Observable<AvailableLocationResponse>

    @GET("locations/{location_id}/restaurants")
    fun getRestaurantLocations(
        @Path("location_id") locationId: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Observable<LocationRestaurantResponse>
}
