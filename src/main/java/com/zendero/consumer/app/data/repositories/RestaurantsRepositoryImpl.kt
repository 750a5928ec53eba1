/*
 * Implements the restaurant repository mostly by delegating to RestaurantsApi. Calls pass their
 * inputs through with three adjustments: the page size is added, dummy coordinates are dropped,
 * and category and menu replies are mapped to DTOs via RestaurantMapper. addLocalRestaurant
 * updates a status list held in LocalData. checkLocationAvailable combines the device location
 * state with a location the user entered.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context

import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.api.RestaurantsApi
import com.zendero.consumer.app.data.dto.RestaurantCategoryDto
import com.zendero.consumer.app.data.dto.RestaurantMenuDto
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.mapper.RestaurantMapper
import com.zendero.consumer.app.data.model.CheckMenusParams
import com.zendero.consumer.app.data.model.CheckMenusResponse
import com.zendero.consumer.app.data.model.NewMenuItemResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.RestaurantStatus
import com.zendero.consumer.app.gps.EnterLocationStatus

import app.location.state.LocationStore
import app.util.LocationHelper

import io.reactivex.Observable

class RestaurantsRepositoryImpl(
    private val context: Context,
    private val restaurantsApi: RestaurantsApi,
    private val localData: LocalData
) : BaseRepositoryImpl(context),
    RestaurantsRepository {
    override fun getRestaurants(latitude: Double, longitude: Double, page: Int): Observable<RestaurantsResponse> {
        // The page size comes from the page_limit integer resource, so callers pass only the page
        // number and each request asks for that many items.
        val perPage = context.resources.getInteger(R.integer.page_limit)

        return restaurantsApi
            .fetchRestaurants(
                latitude = latitude,
                longitude = longitude,
                page = page,
                limit = perPage
            )
    }

    override fun getRestaurant(
        restaurantId: String,
        latitude: Double,
        longitude: Double
    ): Observable<RestaurantResponse> {
        // Both coordinates become null together when LocationHelper judges the pair a dummy
        // location, so the API is called without a position instead of with placeholder values;
        // otherwise both are sent unchanged.
        val savedLatitude = if (LocationHelper.isDummyLocation(latitude, longitude)) {
            null
        } else {
            latitude
        }

        val savedLongitude = if (LocationHelper.isDummyLocation(latitude, longitude)) {
            null
        } else {
            longitude
        }

        return restaurantsApi
            .fetchRestaurant(
                restaurantId = restaurantId,
                latitude = savedLatitude,
                longitude = savedLongitude
            )
    }

    override fun getRestaurantCategories(restaurantId: String): Observable<List<RestaurantCategoryDto>> {
        return restaurantsApi
            .getRestaurantCategories(restaurantId = restaurantId)
            .map { RestaurantMapper.toRestaurantCategoriesDto(it) }
    }

    /**
     * categoryId goes to the mapper as well as the API, and the mapper builds the Long-keyed map
     * from it and the reply.
     */
    override fun getRestaurantMenus(categoryId: Long): Observable<Map<Long, List<RestaurantMenuDto>>> {
        return restaurantsApi
            .getRestaurantMenus(categoryId = categoryId)
            .map { RestaurantMapper.toRestaurantMenusDto(categoryId, it) }
    }



    /**
     * Replaces the stored status for this restaurant: the first entry with the same id is removed,
     * then a new RestaurantStatus with the current active flag and status is appended.
     */
    override fun addLocalRestaurant(restaurant: Restaurant) {
        val status = localData.restaurantAcitve.find { it.restaurantId == restaurant.id }
        status?.let { localData.restaurantAcitve.remove(it) }
        localData.restaurantAcitve.add(RestaurantStatus(restaurant.id, restaurant.active, restaurant.status))
    }

    /**
     * A device location that is off or lacks permission is reported as Normal when LocationStore
     * holds a location the user entered on the map; otherwise the helper's status is returned as
     * is. The when covers every Status subtype, so adding a subtype needs a new branch here.
     */
    override fun checkLocationAvailable(): Observable<LocationStatus> {
        val isReady = LocationHelper.getLocationStatus(context)
        return when (isReady.status) {
            Status.NotEnable,
            Status.NoPermission -> {
                //check location if user enter a location on map
                when (LocationStore.readLocation()) {
                    is EnterLocationStatus.ENTER -> Observable.just(LocationStatus(Status.Normal))
                    else -> Observable.just(isReady)
                }
            }
            Status.Normal -> Observable.just(isReady)
        }
    }

    override fun getNewMenuItem(menuItemId: Int): Observable<NewMenuItemResponse> {
        return restaurantsApi.getMenuItem(menuItemId)
    }

    override fun checkMenus(menuIds: MutableList<Int>, menuOptionIds: MutableList<Int>): Observable<CheckMenusResponse> {
        // CheckMenusParams receives the option ids first and the menu ids second, the reverse of
        // this method's parameter order.
        return restaurantsApi.checkMenus(CheckMenusParams(menuOptionIds, menuIds))
    }


}
