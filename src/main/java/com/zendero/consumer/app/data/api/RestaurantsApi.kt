/*
 * Declares the Retrofit HTTP calls for restaurant discovery, categories, menus and open or closed
 * status. Retrofit builds the implementation, and each call returns an RxJava Observable that
 * makes the request when subscribed. Path placeholders are filled from the annotated arguments and
 * query arguments are appended to the URL, so callers pass identifiers and coordinates and get
 * parsed response models back.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.CheckMenusParams
import com.zendero.consumer.app.data.model.CheckMenusResponse
import com.zendero.consumer.app.data.model.MenuStatusResponse
import com.zendero.consumer.app.data.model.NewMenuItemResponse
import com.zendero.consumer.app.data.model.RestaurantCategoriesResponse
import com.zendero.consumer.app.data.model.RestaurantMenusResponse
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.RestaurantStatusResponse
import com.zendero.consumer.app.data.model.RestaurantsResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RestaurantsApi {

    /**
     * Coordinates, page and limit go out as query parameters exactly as given; for example page 2
     * with limit 20 adds page=2&limit=20 after the latitude and longitude.
     */
    @GET("v3/customers/restaurant/discover")
    fun fetchRestaurants(
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("page") page: Int,
            @Query("limit") limit: Int
    ): Observable<RestaurantsResponse>

    @GET("v3/restaurant-categories/get/{id}")
    fun getRestaurantCategories(@Path("id") restaurantId: String): Observable<RestaurantCategoriesResponse>

    @GET("v3/restaurant-menus/get/{id}")
    fun getRestaurantMenus(
            @Path("id") categoryId: Long
    ): Observable<RestaurantMenusResponse>

    /**
     * Sends the params object as the request body, serialized by the configured converter, rather
     * than as URL parameters.
     */
    @POST("v3/customers/menu/get/multiple-type-by-ids")
    fun checkMenus(@Body checkMenu: CheckMenusParams): Observable<CheckMenusResponse>

    @GET("v3/customers/menu/get/{menuID}/status")
    fun getMenuStatus(@Path("menuID") menuID: Int): Observable<MenuStatusResponse>

    @GET("v3/customers/restaurant/get/{restaurantID}/status")
    fun getRestaurantStatus(@Path("restaurantID") restaurantId: String): Observable<RestaurantStatusResponse>

    /**
     * Latitude and longitude are nullable, and Retrofit leaves out a null query parameter, so a
     * restaurant can be fetched without any location.
     */
    @GET("v3/customers/restaurant/get/{id}")
    fun fetchRestaurant(
            @Path("id") restaurantId: String,
            @Query("latitude") latitude: Double?,
            @Query("longitude") longitude: Double?
    ): Observable<RestaurantResponse>


    @GET("v3/customers/menu/get/{id}")
    fun getMenuItem(
            @Path("id") menuItemId: Int
    ): Observable<NewMenuItemResponse>


}
