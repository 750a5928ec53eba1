/*
 * Requests the details of the restaurant given at construction for a received location. It passes
 * coordinates only when LocationHelper does not report them as dummy.
 */
package com.zendero.consumer.app.data.repositories

import android.location.Location

import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse

import io.reactivex.ObservableSource

import app.util.LocationHelper

internal class FetchRestaurantAtLocation(private val repository: LiveCheckRepositoryImpl,
                                         private val restaurant: Restaurant) : Function1<Location, ObservableSource<out RestaurantResponse>> {
    override fun invoke(it: Location): ObservableSource<out RestaurantResponse> {
        // Coordinates are only sent when the location is a real one
        val lat = if (LocationHelper.isDummyLocation(it.latitude, it.longitude)) null else it.latitude
        // Both checks use the same latitude and longitude, so lat and lon are always both null or
        // both set.
        val lon = if (LocationHelper.isDummyLocation(it.latitude, it.longitude)) null else it.longitude

        // Null coordinates are passed straight through to fetchRestaurant.
        return repository.restaurantAPI.fetchRestaurant(restaurant.id, lat, lon)
    }
}
