/*
 * Drives a restaurant screen's RestaurantState. It resolves the device location, substituting
 * LocationHelper.dummyLocation when location is unavailable, fetches the restaurant for that
 * position, pairs it with the temporary order, and applies each result through named state
 * reducers. checkRestaurant and getRestaurant share the same location pipeline. getRestaurant also
 * retries once, writes food flags and restaurant data to local storage, and merges the response
 * into the current restaurant with mappingRestaurant. Every Rx chain is tied to the view model
 * with scopeBindView.
 */
package com.zendero.consumer.app.data.view_model

import android.util.Log
import app.util.LocationHelper
import app.util.ioToMainThread
import app.util.scopeBindView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.IStatusResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.Status as ResponseStatus
import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.data.state.FoodStatus
import com.zendero.consumer.app.data.state.RestaurantState
import com.squareup.moshi.JsonDataException
import app.network.ApiClientFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import retrofit2.HttpException

class RestaurantViewModel(
  initialState: RestaurantState,
  private val restaurantsRepository: RestaurantsRepository,
  private val favoriteRepository: FavoriteRepository,
  private val temporaryOrderRepository: TemporaryOrderRepository
) : BaseViewModel<RestaurantState>(initialState) {

  companion object : MvRxViewModelFactory<RestaurantViewModel, RestaurantState> {

    /**
     * Resolves the three repositories from the activity's Koin container on each call, then builds
     * the view model around the state MvRx supplies.
     */
    override fun create(viewModelContext: ViewModelContext, state: RestaurantState): RestaurantViewModel {
      val restaurantsRepository: RestaurantsRepository by viewModelContext.activity.inject()
      val favoriteRepository: FavoriteRepository by viewModelContext.activity.inject()
      val temporaryOrderRepository: TemporaryOrderRepository by viewModelContext.activity.inject()
      return RestaurantViewModel(
        state,
        restaurantsRepository,
        favoriteRepository,
        temporaryOrderRepository
      )
    }
  }

  /**
   * Merges a new fetch into the restaurant already held. Identity, location, distance and status
   * fields always come from new. Fields joined with ?: keep old's value when new's is null, so a
   * response that omits them doesn't blank them. For example, if new.menus is null and old.menus
   * has 3 items, the result keeps those 3. With no old restaurant, new is returned unchanged.
   */
  internal fun mappingRestaurant(old: Restaurant?, new: Restaurant): Restaurant {
    if (old == null) {
      return new
    }

    return Restaurant(
      new.id,
      new.name,
      new.phone,
      new.address,
      new.postalCode,
      new.buildingName,
      new.latitude,
      new.longitude,
      new.nearMrt ?: old.nearMrt,
      new.avgPriceFrom ?: old.avgPriceFrom,
      new.avgPriceTo ?: old.avgPriceTo,
      new.isFavourite ?: old.isFavourite,
      new.mrt,
      new.image,
      new.restaurantCategory ?: old.restaurantCategory,
      new.category ?: old.category,
      new.menus ?: old.menus,
      new.menuCount ?: old.menuCount,
      new.walkAway,
      new.timeSort,
      new.distanceInKm,
      new.distanceBetweenZoneAndCustomer,
      new.active,
      new.operationHours ?: old.operationHours,
      new.distanceLabel ?: old.distanceLabel,
      new.lateOrderTime ?: old.lateOrderTime,
      new.closingTime ?: old.closingTime,
      new.orderEndTime ?: old.orderEndTime,
      new.pickupWaitingTime ?: old.pickupWaitingTime,
      new.isTooBusy,
      new.distanceBetweenRestaurantAndCustomer,
      new.country,
      new.status,
      new.isSaved,
      new.hasGoto
    )
  }

  /**
   * Gates the pipeline on location status: Normal passes true on, and the other two statuses
   * throw. The exact message texts are matched in the onErrorResumeNext blocks below, so changing
   * them here stops the dummy-location fallback from applying.
   */
  private fun checkLocationAvailableResult(location: LocationStatus): Observable<Boolean> = when (location.status) {
    Status.Normal -> Observable.just(true)
    Status.NoPermission -> throw Throwable("Location service permission denied")
    Status.NotEnable -> throw Throwable("Location service is turned off")
  }

  // Check location availability and retrieve restaurant data
  fun checkRestaurant(restaurantId: String) {
    // Order matters here: availability check, then a location fix that must arrive within 7000 ms,
    // then the fallback. Any of the four listed messages yields the dummy location, and other
    // errors propagate. The checking flag is set on subscribe and cleared in doFinally, so it
    // resets on both success and failure.
    restaurantsRepository.checkLocationAvailable().ioToMainThread()
      .concatMap(::checkLocationAvailableResult)
      .concatMap { restaurantsRepository.getLocation().timeout(7000, TimeUnit.MILLISECONDS,
        Observable.error(Throwable("Require Gps Timed out. Please try again."))) }
      .onErrorResumeNext { it: Throwable ->
        when (it.localizedMessage) {
          "Location service is turned off",
          "Location service permission denied",
          "Require Gps Timed out. Please try again.",
          "Cannot get a GPS signal" -> Observable.just(LocationHelper.dummyLocation)
          else -> throw it
        }
      }
      .concatMap { restaurantsRepository.getRestaurant(restaurantId, it.latitude, it.longitude) }
      .flatMap { restaurantResponse ->
        temporaryOrderRepository.getTemporaryOrder()
          .map(TemporaryOrderCacher(restaurantResponse))
      }
      .doOnSubscribe { setState(MarkRestaurantChecking) }
      .doFinally { setState(MarkRestaurantNotChecking) }
      .subscribe({ response ->
        withState(HandleCheckedRestaurant(this, response))
        this.clearScopeRx()
      }, {
        // Errors not absorbed by the fallback land here, including failures of the restaurant
        // request and of the temporary-order lookup.
        setState(SetCheckRestaurantFailure(it))
      })
      .scopeBindView(this)
  }

  // Reset restaurant data
  fun clearRestaurant() {
    setState(ClearRestaurantState)
  }

  // Retrieve order data
  fun getOrder() {
    temporaryOrderRepository.getTemporaryOrder()
      .flatMap {
        if (it.isEmpty()) {
          // With no temporary order, a pair of nulls is emitted so CacheOrderFromPair still runs once
          // instead of the stream completing empty.
          Observable.just(null to null)
        } else {
          // Only the first temporary order is used. Its restaurant is fetched with 0.0, 0.0
          // coordinates rather than the device location, and zipped with that order through
          // RestaurantOrderPair.
          Observable.zip(
            restaurantsRepository.getRestaurant(it[0].restaurantId, 0.0, 0.0),
            Observable.just(it[0]),
            BiFunction(RestaurantOrderPair))
        }
      }
      .map(CacheOrderFromPair)
      .ioToMainThread()
      .subscribe({}, { it.printStackTrace() })
      .scopeBindView(this)
  }

  // Check if retry is needed and retrieve restaurant data
  fun getRestaurant(restaurantId: String) {
    // Follows the same location steps as checkRestaurant. retry(1, RetryFilter) resubscribes the
    // whole chain, from the location check onward, at most once, and only when RetryFilter accepts
    // the error. A RetryException still present after that is turned back into its carried
    // response, so that data is used instead of failing.
    restaurantsRepository.checkLocationAvailable().ioToMainThread()
      .concatMap(::checkLocationAvailableResult)
      .concatMap { restaurantsRepository.getLocation().timeout(7000, TimeUnit.MILLISECONDS,
        Observable.error(Throwable("Require Gps Timed out. Please try again."))) }
      .onErrorResumeNext { it: Throwable ->
        when (it.localizedMessage) {
          "Location service is turned off",
          "Location service permission denied",
          "Require Gps Timed out. Please try again.",
          "Cannot get a GPS signal" -> Observable.just(LocationHelper.dummyLocation)
          else -> throw it
        }
      }
      .concatMap { restaurantsRepository.getRestaurant(restaurantId, it.latitude, it.longitude) }
      .concatMap(RetryCheck)
      .retry(1, RetryFilter)
      .onErrorResumeNext { it: Throwable ->
        when (it) {
          is RetryException -> Observable.just(it.restaurantResponse)
          else -> throw it
        }
      }
      .concatMap { restaurantResponse -> // Store restaurant's food data in local db
        // Mark previously stored foods as not live before adding the new ones
        favoriteRepository.setNotLive()

        // Each menu item in every category is saved as a FoodStatus: liked when isFavourite equals
        // 1, with the current time. An exception for one item is swallowed so the remaining items
        // are still saved. Null data or category skips the loop.
        restaurantResponse.data?.category?.forEach { response ->
          response.menus.forEach {
            try {
              favoriteRepository.addLocalLikeFoods(
                FoodStatus(
                  restaurantId,
                  it.id,
                  it.isFavourite == 1,
                  it.enabled,
                  it.isLive,
                  System.currentTimeMillis()
                )
              )
            } catch (e: Exception) {
            }

          }
        }

        // Store restaurant metadata in local db
        restaurantResponse.data?.let { restaurantsRepository.addLocalRestaurant(it) }

        // Passes the response on unchanged, so the local writes above act only as side effects.
        Observable.just(restaurantResponse)
      }
      .flatMap { restaurant ->
        temporaryOrderRepository.getTemporaryOrder()
          .map(TemporaryOrderCacher(restaurant))
      }
      .doOnSubscribe { setState(StartLoadingRestaurant) }
      .doFinally { setState(StopLoadingRestaurant) }
      .subscribe({ response ->
        withState { setState(SetFetchedRestaurant(mappingRestaurant(it.currentRestaurant, response.data!!))) }
        this.clearScopeRx()
      }, {
        // Failures from location, fetch, local storage or the temporary order all reach
        // RestaurantFailureUpdate. The retry path only applies to errors that RetryFilter
        // accepted.
        setState(RestaurantFailureUpdate(it))
      })
      .scopeBindView(this)
  }

  // Retrieve restaurant categories list
  fun loadRestaurantCategories() = withState { state ->
    state.currentRestaurant?.let {
      // Runs only when a current restaurant is set; otherwise no request is made. MvRx execute
      // feeds Loading, Success and Fail through CategoriesLoadedReducer.
      restaurantsRepository.getRestaurantCategories(it.id).ioToMainThread()
        .execute(CategoriesLoadedReducer)
    }
  }

  // Retrieve restaurant menu list
  fun loadRestaurantMenus(categoryId: Long) {
    restaurantsRepository.getRestaurantMenus(categoryId).ioToMainThread()
      .execute(MenusLoadedReducer)
  }

  fun setFavorite(isFav: Boolean) = withState(FavoriteUpdate(isFav, this))

  fun setRestaurant(restaurant: Restaurant) {
    setState(RestaurantSetter(restaurant))

    // Wraps the given restaurant in a successful response (status true, code 200) so it goes
    // through the same split-and-map path as fetched data. RestaurantResponseSplitter returns a
    // pair: a non-null second value becomes a Fail with that message, otherwise first becomes
    // Success.
    Single.just(RestaurantResponse(ResponseStatus(true, "", 200), restaurant))
      .map(RestaurantResponseSplitter)
      .execute {
        copy(
          restaurantData = when (it) {
            is Success -> {
              val pair = it()

              if (pair.second == null) {
                Success(pair.first!!)
              } else {
                Fail(Throwable(pair.second))
              }
            }
            is Fail -> {
              val error = it.error

              // For HTTP errors, the error body is parsed as a RestaurantResponse so the server's
              // status message replaces the generic exception. A blank body, or a body that Moshi
              // cannot read, falls back to the original error.
              if (error is HttpException) {
                val response: IStatusResponse? = error.response()?.let { response ->
                  val adapter =
                    ApiClientFactory.moshi.adapter(RestaurantResponse::class.java)
                  val temp = response.errorBody()?.string()
                  Log.d("ERROR_RESPONSE", " $temp")
                  try {
                    if (!temp.isNullOrBlank()) adapter.fromJson(temp!!)
                    else null
                  } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                  } catch (e: IOException) {
                    e.printStackTrace()
                    null
                  }
                }

                if (response != null) {
                  Fail(Throwable(response.status.message))
                } else {
                  Fail(error)
                }
              } else {
                Fail(error)
              }
            }
            else -> Loading()
          }
        )
      }
  }

  /**
   * Does nothing unless restaurantData currently holds a value.
   */
  fun setRestaurantInactive() = withState { state ->
    val restaurant = state.restaurantData()

    restaurant?.let {
      setState(InactiveRestaurantUpdate(it))
    }
  }

  fun updateRestaurantFoodTag(data: List<Restaurant>) = withState(FoodTagUpdate(data, this))

  /**
   * Carries a response through the error channel so it can be recovered after retry gives up.
   */
  class RetryException(val restaurantResponse: RestaurantResponse) : Throwable()
}
