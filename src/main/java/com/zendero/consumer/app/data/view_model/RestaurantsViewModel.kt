/*
 * Loads restaurants near the device's location one page at a time, publishes them through MvRx
 * state, and lets callers edit the loaded list in place. The private pipeline checks location
 * availability and gets a location, waiting at most 7000 ms. It then records whether the location
 * resolves to country code "SG", fetches one page, stores every returned restaurant in the
 * repository, and appends the in-range ones to allRestaurants. page and allRestaurants are shared
 * across calls: getRestaurants clears both before fetching, while getNextRestaurants continues
 * from the current page. The removal and update methods rewrite allRestaurants and republish it
 * without a network call.
 */
package com.zendero.consumer.app.data.view_model

import android.location.Geocoder
import androidx.fragment.app.FragmentActivity
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.data.state.RestaurantsData
import com.zendero.consumer.app.data.state.RestaurantsState
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

/**
 * Built by the companion factory, which supplies the repository and geocoder; MvRx supplies the
 * starting state.
 */
class RestaurantsViewModel(
    initialState: RestaurantsState,
    private val restaurantsRepository: RestaurantsRepository,
    private val geocoder: Geocoder
) : BaseViewModel<RestaurantsState>(initialState) {

    /**
     * Page to request next, starting at 1; reset by getRestaurants and advanced only after a page
     * returns non-empty data.
     */
    private var page: Int = 1

    /**
     * In-range restaurants accumulated over every fetched page; state always receives a toList
     * snapshot rather than this mutable list.
     */
    private val allRestaurants: MutableList<Restaurant> = mutableListOf()

    companion object : MvRxViewModelFactory<RestaurantsViewModel, RestaurantsState> {
        // MvRx calls this to build the ViewModel; the repository and geocoder are resolved from
        // Koin through the hosting activity.
        override fun create(viewModelContext: ViewModelContext, state: RestaurantsState): RestaurantsViewModel {
            val activity: FragmentActivity = viewModelContext.activity
            val restaurantsRepository: RestaurantsRepository by activity.inject()
            val geocoder: Geocoder by activity.inject()

            return RestaurantsViewModel(state, restaurantsRepository, geocoder)
        }
    }

    /**
     * refresh affects only the loading flags and isRefresh; callers reset paging themselves before
     * calling. If getLocation emits nothing within 7000 ms, the chain switches to an error, and
     * every error, thrown or emitted, ends in the Fail branch.
     */
    private fun innerGetRestaurants(refresh: Boolean) {
        restaurantsRepository.checkLocationAvailable()
            .ioToMainThread()
            .concatMap { locationStatus ->
                setState {
                    // The location status is published before it is judged, so state holds it even
                    // when the chain fails next.
                    copy(
                        locationStatus = locationStatus
                    )
                }
                return@concatMap when (locationStatus.status) {
                    Status.Normal -> Observable.just(true)
                    // Throwing inside concatMap ends the stream, so the error handler sets request
                    // to Fail with this message.
                    Status.NoPermission -> throw Throwable("Location service permission denied")
                    Status.NotEnable -> throw Throwable("Location service is turned off")
                }
            }.concatMap { _ ->
                restaurantsRepository.getLocation()
                    .timeout(
                        7000,
                        TimeUnit.MILLISECONDS,
                        Observable.error(Throwable("Location service is turned off"))
                    )
            }.concatMap { location ->
                setState {
                    copy(
                        isLocateInSG = if (ZendeRoLocationManager.type == ZendeRoLocationManager.Type.GPS) {
                            isLocateInSG(location.latitude, location.longitude)
                        } else {
                            true
                        }
                    )
                }

                // Uses page as it stands now; it only advances in the success handler.
                return@concatMap restaurantsRepository.getRestaurants(
                    location.latitude,
                    location.longitude,
                    page
                )
            }.concatMap { restaurants ->
                restaurants.data?.data?.forEach { restaurant ->
                    restaurantsRepository.addLocalRestaurant(restaurant)
                }

                // Passed on unchanged; every restaurant in the page was cached, including ones the
                // distance filter later drops.
                Observable.just(restaurants)
            }.doOnSubscribe {
                setState {
                    // On a refresh isLoading stays false while isApiLoading is true; a first or
                    // next-page load sets both.
                    copy(isLoading = !refresh, isApiLoading = true)
                }
            }.doFinally {
                setState {
                    // Runs after both success and error, clearing both flags.
                    copy(isLoading = false, isApiLoading = false)
                }
            }.subscribe(
                { response ->
                    var loadMore = false
                    // With null data, loadMore stays false and page and allRestaurants are
                    // untouched, but state is still republished.
                    if (response.data != null) {
                        val data = response.data
                        // More pages remain unless this is the last one; on the second-to-last page
                        // the remaining total decides
                        loadMore = data.data.isNotEmpty() && page != data.lastPage &&
                            if (page == data.lastPage - 1) {
                                // E.g. page 3 with lastPage 4, total 70, perPage 20: 70 - 3*20 =
                                // 10 > 0, so loadMore is true; on page 4 page equals lastPage and
                                // loadMore is false.
                                data.total - page * data.perPage.toInt() > 0
                            } else {
                                data.perPage.toInt() > 0
                            }

                        // page advances whenever the response had items, even if the filter keeps
                        // none of them.
                        if (data.data.isNotEmpty()) {
                            // Keep only restaurants within range of the customer
                            allRestaurants.addAll(data.data.filter { it.distanceBetweenRestaurantAndCustomer <= 5.0 && it.distanceBetweenZoneAndCustomer <= 5.0 })
                            page++
                        }
                    }

                    // restaurants is the whole accumulated list, not just this page.
                    setState {
                        copy(
                            restaurants = allRestaurants.toList(),
                            request = Success(RestaurantsData(response, restaurantsRepository.timestamp)),
                            loadMore = loadMore,
                            isRefresh = refresh
                        )
                    }

                    clearScopeRx()
                }, {
                    setState {
                        copy(request = Fail(it))
                    }
                }
            ).bindView(this)
    }

    /**
     * Asks the geocoder for one address and compares its country code with "SG"; a null result
     * gives false. Any exception, including get(0) on an empty list, is printed and counted as
     * inside.
     */
    private fun isLocateInSG(lat: Double, lng: Double): Boolean {
        return try {
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            addresses?.get(0)?.countryCode == "SG"
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun getNextRestaurants() {
        // Continues from the current page and appends to the existing list.
        innerGetRestaurants(false)
    }

    fun getRestaurants(isRefresh: Boolean) {
        // Clearing the list and resetting page first makes the next response replace the list
        // rather than extend it.
        allRestaurants.clear()
        page = 1
        innerGetRestaurants(isRefresh)
    }

    fun removeFoodItem(restaurantID: String, menuID: Int) {
        // Every restaurant is copied; only ones with a matching id lose the menus with id menuID,
        // and null menus stay null.
        val restaurantList = allRestaurants.map { res ->
            if (res.id == restaurantID) {
                res.copy(menus = res.menus?.filterNot { it.id == menuID }?.toMutableList())
            } else {
                res.copy()
            }
        }
        allRestaurants.clear()
        allRestaurants.addAll(restaurantList)
        // request is replaced with a synthetic Success whose response has no data, and loadMore
        // and isRefresh keep their current values.
        setState {
            copy(
                restaurants = allRestaurants.toList(),
                request = Success<RestaurantsData>(
                    RestaurantsData(
                        RestaurantsResponse(
                            com.zendero.consumer.app.data.model.Status(true, "", 200), null
                        ), restaurantsRepository.timestamp
                    )
                )
            )
        }

        clearScopeRx()
    }

    fun removeRestaurant(restaurantID: String) {
        // Drops every restaurant with that id; an unknown id leaves the content unchanged.
        val restaurantList = allRestaurants.filterNot { it.id == restaurantID }
        val copiedList = restaurantList.map { it.copy() }
        allRestaurants.clear()
        allRestaurants.addAll(copiedList)
        // Publishes the same synthetic Success as removeFoodItem, keeping loadMore and isRefresh.
        setState { copy(
            restaurants = allRestaurants.toList(),
            request = Success<RestaurantsData>(
                RestaurantsData(
                    RestaurantsResponse(
                        com.zendero.consumer.app.data.model.Status(true, "", 200), null
                    ), restaurantsRepository.timestamp
                )
            )
        ) }

        clearScopeRx()
    }

    fun reset() {
        // Clears only request; restaurants, loadMore and the paging fields stay as they are.
        setState { copy(request = Uninitialized) }
    }

    fun setRestaurantInactive(restaurantId: String) {
        // Only the first entry with that id becomes active = 0; an unknown id changes nothing, but
        // state is still republished.
        val index = allRestaurants.indexOfFirst { it.id == restaurantId }
        if (index >= 0) {
            val item = allRestaurants[index]
            allRestaurants[index] = item.copy(active = 0)
        }

        withState { state ->
            setState {
                // Reuses the response held by the current request; request() has a value only
                // after a successful load, so this relies on one having happened.
                val restaurant: RestaurantsResponse = state.request()!!.restaurant
                copy(
                    restaurants = allRestaurants.toList(),
                    request = Success(RestaurantsData(restaurant, restaurantsRepository.timestamp)),
                    loadMore = state.loadMore,
                    isRefresh = false
                )
            }
        }
    }

    fun updateRestaurantActive(data: List<Restaurant>) {
        withState { state ->
            if (data.isNotEmpty() && state.request is Success) {
                // The caller's list replaces allRestaurants entirely, and later pages append to
                // it.
                allRestaurants.clear()
                allRestaurants.addAll(data)
                setState {
                    val restaurant: RestaurantsResponse = state.request()!!.restaurant
                    copy(
                        restaurants = data,
                        request = Success(RestaurantsData(restaurant, restaurantsRepository.timestamp)),
                        loadMore = state.loadMore,
                        isRefresh = false
                    )
                }
            }
        }
    }

    /**
     * Same guard and full replacement as updateRestaurantActive, publishing the caller's list as
     * restaurants.
     */
    fun updateRestaurantFoodTag(data: List<Restaurant>) {
        withState { state ->
            if (data.isNotEmpty() && state.request is Success) {
                allRestaurants.clear()
                allRestaurants.addAll(data)
                setState {
                    val restaurant: RestaurantsResponse = state.request()!!.restaurant
                    copy(
                        restaurants = data,
                        request = Success(RestaurantsData(restaurant, restaurantsRepository.timestamp)),
                        loadMore = state.loadMore,
                        isRefresh = false
                    )
                }
            }
        }
    }
}
