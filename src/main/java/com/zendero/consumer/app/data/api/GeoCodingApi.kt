/*
 * Retrofit interface for geocode lookups. parseCode fixes components=country:SG in its path, and
 * Retrofit adds the address and key parameters after it. getLocations sends a latlng string
 * instead.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.GeoCodeResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface GeoCodingApi {

    @GET("api/geocode/json")
    fun getLocations(@Query("latlng") location: String, @Query("key") serverKey: String): Observable<GeoCodeResponse>

    @GET("api/geocode/json?components=country:SG")
    fun parseCode(@Query("address") location: String, @Query("key") serverKey: String): Observable<GeoCodeResponse>
}
