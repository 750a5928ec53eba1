/*
 * Declares favorite operations on top of BaseRepository: synchronous reads and writes of locally
 * kept liked foods and favorite restaurants, plus remote calls that fetch, add and remove favorite
 * restaurants and menus. Each remote call returns an Observable, and each add or remove call takes
 * a type string that defaults to "restaurant" or "menu".
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FoodStatus
import io.reactivex.Observable

interface FavoriteRepository : BaseRepository {

    /**
     * The local methods return values directly instead of wrapping them in Observables.
     */
    fun getLocalLikeFoods(): List<FoodStatus>
    fun addLocalLikeFoods(foodStatus: FoodStatus)
    fun setDislikeMenuByRestaurant(restaurantId: String)

    fun getLocalFavRestaurantWithMenu(): Observable<List<Restaurant>>
    fun updateLocalFavRestaurant(restaurant: Restaurant)
    fun addLocalRestaurant(restaurant: Restaurant)

    fun setNotLive()

    fun getFavRestaurant(curPage: Int): Observable<RestaurantsResponse>
    fun setFavRestaurant(id: String, type: String = "restaurant"): Observable<EmptyResponse>
    fun removeFavRestaurant(id: String, saveToSavedRestaurant: Boolean, type: String = "restaurant"): Observable<EmptyResponse>

    fun getFavRestaurantWithMenu(restaurantId: String, lat: Double, lng: Double): Observable<RestaurantResponse>
    fun getFavRestaurantsWithMenu(curPage: Int, lat: Double, lng: Double): Observable<RestaurantsResponse>
    fun setFavMenu(id: Int, type: String = "menu"): Observable<EmptyResponse>
    /**
     * saveParent has no default and follows the defaulted type, so callers that omit type must
     * pass saveParent by name.
     */
    fun removeFavMenu(id: Int, type: String = "menu", saveParent: Boolean): Observable<EmptyResponse>
}
