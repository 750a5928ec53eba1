/*
 * Retrofit interface for favorites under v3/customers/favorites. The add and remove calls send
 * their arguments as query parameters, even on POST and DELETE. A type argument tells restaurant
 * entries from menu entries on the shared path. Restaurant ids are Strings and menu ids are Ints.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.RestaurantsResponse

import io.reactivex.Observable

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoriteApi {

    @GET("v3/customers/favorites/restaurants")
    fun getFavRestaurant(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<RestaurantsResponse>

    @POST("v3/customers/favorites")
    fun setFavRestaurant(
        @Query("id") restaurantId: String,
        @Query("type") type: String
    ): Observable<EmptyResponse>

    /**
     * The save_restaurant flag goes to the server as a plain integer.
     */
    @DELETE("v3/customers/favorites")
    fun removeRestaurant(
        @Query("id") restaurantId: String,
        @Query("save_restaurant") saveRestaurant: Int,
        @Query("type") type: String
    ): Observable<EmptyResponse>

    /**
     * Overloads the method below. This one takes page and limit and returns a list, while the
     * other takes one restaurant id and returns a single restaurant. Null coordinates are left out
     * of the query.
     */
    @GET("v3/customers/favorites")
    fun getFavRestaurantWithMenu(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Observable<RestaurantsResponse>

    @GET("v3/customers/favorites/details")
    fun getFavRestaurantWithMenu(
        @Query("restaurant_id") restaurantId: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Observable<RestaurantResponse>

    @POST("v3/customers/favorites")
    fun setFavMenu(
        @Query("id") restaurantId: Int,
        @Query("type") type: String
    ): Observable<EmptyResponse>

    /**
     * The save_parent flag goes to the server as a plain integer.
     */
    @DELETE("v3/customers/favorites")
    fun removeMenu(
        @Query("id") id: Int,
        @Query("type") type: String,
        @Query("save_parent") saveParent: Int
    ): Observable<EmptyResponse>
}
