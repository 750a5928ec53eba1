/*
 * Keeps the favourites feature's remote calls and its local cache together. Most methods pass
 * their arguments to FavoriteApi unchanged. LocalData holds menu like and sold-out statuses,
 * restaurant active states and the favourite restaurants with their foods.
 * getFavRestaurantsWithMenu refills that favourites list from the server, and the update, dislike
 * and remove methods then edit it without a network call. The location check falls back to a
 * manually entered location when GPS is off or not permitted.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.api.FavoriteApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FoodStatus
import com.zendero.consumer.app.data.state.RestaurantStatus
import com.zendero.consumer.app.gps.EnterLocationStatus
import io.reactivex.Observable
import app.location.state.LocationStore
import app.util.LocationHelper

class FavoriteRepositoryImpl(
    private val context: Context,
    private val favoriteApi: FavoriteApi,
    private val localData: LocalData) :
    FavoriteRepository,
    BaseRepositoryImpl(context) {

    override fun addLocalLikeFoods(foodStatus: FoodStatus) {
        // Upserts by restaurant id and menu id: the first matching entry is replaced, and null
        // fields of the new status take the old values. For example, a stored like=true,
        // soldOut=false and a new like=null, soldOut=true give like=true, soldOut=true. The entry
        // always ends up last in the list.
        val isExist =
            localData.menusStatus.firstOrNull { it.restaurantId == foodStatus.restaurantId && it.menuId == foodStatus.menuId }
        if (isExist != null) {
            localData.menusStatus.remove(isExist)
            foodStatus.like = foodStatus.like ?: isExist.like
            foodStatus.soldOut = foodStatus.soldOut ?: isExist.soldOut
        }
        localData.menusStatus.add(foodStatus)
    }

    override fun addLocalRestaurant(restaurant: Restaurant) {
        // Upserts by restaurant id. The old status is discarded rather than merged, and the new
        // one goes to the end of the list.
        val restaurantStatus = localData.restaurantAcitve.firstOrNull { it.restaurantId == restaurant.id }
        if (restaurantStatus != null) {
            localData.restaurantAcitve.remove(restaurantStatus)
        }
        localData.restaurantAcitve.add(
            RestaurantStatus(
                restaurant.id,
                restaurant.active,
                restaurant.status
            )
        )
    }

    override fun checkLocationAvailable(): Observable<LocationStatus> {
        val locationStatus = LocationHelper.getLocationStatus(context)
        return when (locationStatus.status) {
            Status.Normal -> Observable.just(locationStatus)
            // Without usable GPS, an entered location still reports Normal. Otherwise the original
            // status, with its reason, is passed on.
            Status.NotEnable, Status.NoPermission -> {
                // A manually entered location counts as available
                when (LocationStore.readLocation() is EnterLocationStatus.ENTER) {
                    true -> Observable.just(LocationStatus(Status.Normal))
                    else -> Observable.just(locationStatus)
                }
            }
        }
    }

    override fun getFavRestaurant(curPage: Int): Observable<RestaurantsResponse> {
        val pageLimit = context.resources.getInteger(R.integer.page_limit)
        return favoriteApi.getFavRestaurant(curPage, pageLimit)
    }

    override fun getFavRestaurantWithMenu(
        restaurantId: String,
        lat: Double,
        lng: Double
    ): Observable<RestaurantResponse> {
        // takeIf sends null for both coordinates when the pair is the dummy location, so the
        // server gets no position rather than a placeholder.
        return favoriteApi.getFavRestaurantWithMenu(
            restaurantId,
            lat.takeIf { !LocationHelper.isDummyLocation(lat, lng) },
            lng.takeIf { !LocationHelper.isDummyLocation(lat, lng) }
        )
    }

    override fun getFavRestaurantsWithMenu(curPage: Int, lat: Double, lng: Double): Observable<RestaurantsResponse> {

        // The page size is fixed at 100 here, while getFavRestaurant takes it from the page_limit
        // resource.
        return favoriteApi.getFavRestaurantWithMenu(
            curPage,
            100,
            lat.takeIf { !LocationHelper.isDummyLocation(lat, lng) },
            lng.takeIf { !LocationHelper.isDummyLocation(lat, lng) }
        ).doOnNext {
            // Each emitted page replaces the whole cache rather than appending to it. A response
            // without data throws at the !!, and the error goes down the stream.
            localData.favRestaurantWithFoods.clear()
            localData.favRestaurantWithFoods.addAll(it.data!!.data)

        }
    }

    override fun getLocalFavRestaurantWithMenu(): Observable<List<Restaurant>> {
        return Observable.just(localData.favRestaurantWithFoods)
    }

    override fun getLocalLikeFoods(): MutableList<FoodStatus> {
        // Returns the list from localData, not a copy, so changes made by the caller reach the
        // cache.
        return localData.menusStatus
    }

    override fun removeFavMenu(id: Int, type: String, saveParent: Boolean): Observable<EmptyResponse> {
        // The boolean is sent as a 1 or 0 flag.
        return favoriteApi.removeMenu(id, type, if (saveParent) 1 else 0)
    }

    override fun removeFavRestaurant(
        id: String,
        saveToSavedRestaurant: Boolean,
        type: String
    ): Observable<EmptyResponse> {
        return favoriteApi.removeRestaurant(id, if (saveToSavedRestaurant)  1 else 0, type)
    }

    /**
     * The menu statuses are rebuilt from copies, with like set to false for this restaurant's
     * menus, and swapped in, so stored objects are replaced rather than changed in place. The
     * restaurant is then dropped from the local favourites.
     */
    override fun setDislikeMenuByRestaurant(restaurantId: String) {
        val status = localData.menusStatus.map { it.copy() }.toMutableList()
        for (i in 0 until status.size) {
            if (status[i].restaurantId == restaurantId) {
                status[i] = status[i].copy(like = false)
            }
        }
        localData.menusStatus.clear()
        localData.menusStatus.addAll(status)
        // Removes only the last cached restaurant with this id.
        removeLocalRestaurant(restaurantId)
    }

    override fun setFavMenu(id: Int, type: String): Observable<EmptyResponse> {
        return favoriteApi.setFavMenu(id, type)
    }

    override fun setFavRestaurant(id: String, type: String): Observable<EmptyResponse> {
        return favoriteApi.setFavRestaurant(id, type)
    }

    override fun setNotLive() {
        for (menu in localData.menusStatus) {
            // Changes every stored status in place, unlike setDislikeMenuByRestaurant.
            menu.isLive = 0
        }
    }

    override fun updateLocalFavRestaurant(newResturant: Restaurant) {
        val catchRestaurant = localData.favRestaurantWithFoods
        // Every entry with the new restaurant's id is replaced. If none match, the list is
        // unchanged and the restaurant is not added.
        for (i in 0 until catchRestaurant.size) {
            if (catchRestaurant[i].id == newResturant.id) {
                catchRestaurant[i] = newResturant
            }
        }
        // The snapshot is taken before clear, so the entries are kept through the clear and
        // addAll.
        val newRestaurantList = catchRestaurant.toMutableList()
        localData.favRestaurantWithFoods.clear()
        localData.favRestaurantWithFoods.addAll(newRestaurantList)
    }

    private fun removeLocalRestaurant(restaurantId: String) {
        val restaurant = localData.favRestaurantWithFoods.lastOrNull { it.id == restaurantId }
        if (restaurant != null) {
            localData.favRestaurantWithFoods.remove(restaurant)
        }
    }
}
