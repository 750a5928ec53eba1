/*
 * Declares the restaurant data operations as RxJava Observables: a paged listing by coordinates, a
 * single restaurant, its categories and menus, menu item lookup and menu checks. It also declares
 * one synchronous call that records a restaurant's active state locally.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.dto.RestaurantCategoryDto
import com.zendero.consumer.app.data.dto.RestaurantMenuDto
import com.zendero.consumer.app.data.model.CheckMenusResponse
import com.zendero.consumer.app.data.model.NewMenuItemResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.RestaurantsResponse

import io.reactivex.Observable

interface RestaurantsRepository : BaseRepository {
    fun getRestaurants(latitude: Double, longitude: Double, page: Int): Observable<RestaurantsResponse>
    fun getRestaurant(restaurantId: String, latitude: Double, longitude: Double): Observable<RestaurantResponse>
    fun getRestaurantCategories(restaurantId: String): Observable<List<RestaurantCategoryDto>>
    /**
     * The map's Long keys come from RestaurantMapper, which receives categoryId along with the
     * reply.
     */
    fun getRestaurantMenus(categoryId: Long): Observable<Map<Long, List<RestaurantMenuDto>>>
    fun addLocalRestaurant(restaurant: Restaurant)
    fun getNewMenuItem(menuItemId: Int):  Observable<NewMenuItemResponse>
    fun checkMenus(menuIds: MutableList<Int>, menuOptionIds: MutableList<Int>): Observable<CheckMenusResponse>
}
