/*
 * Checks whether a menu item is available for a restaurant. When the item is available, it reports
 * the restaurant as approved at once. Otherwise it runs a location-based re-check: location
 * status, then availability, then a location fetch, then a restaurant lookup at that location,
 * then a restaurant or temporary-order fetch. The re-check's disposable is held in the
 * repository's composite.
 */
package com.zendero.consumer.app.data.repositories

import app.util.LocationHelper
import app.util.ioToMainThread
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import io.reactivex.Observable

private class CheckItemStatusCallback(
  private val loadingStatus: (Boolean) -> Unit,
  private val callback: (Restaurant, Menu?) -> Unit,
  private val restaurant: Restaurant,
  private val liveCheckRepository: LiveCheckRepositoryImpl,
  private val menuId: Int,
  private val error: (Throwable) -> Unit
) : Function2<Boolean, Menu?, Unit> {
  override fun invoke(
    available: Boolean,
    menu: Menu?
  ) {
    // An available item finishes here with no network work: loading is switched off, the
    // restaurant is approved and the repository is cleared.
    if (available) {
      loadingStatus(false)
      // apply mutates the restaurant passed in, so the caller's own object now carries status
      // "approved".
      callback(restaurant.apply { status = "approved" }, menu)
      liveCheckRepository.clear()
    } else if (!available) {
      // Two of the matched messages are the ones LocationStatusToAvailability throws. So
      // permission-denied and location-off states continue with LocationHelper.dummyLocation
      // instead of failing, and any unmatched error is rethrown to HandleCheckedItemError.
      liveCheckRepository.composite.add(
          liveCheckRepository.checkLocationAvailable()
            .concatMap(LocationStatusToAvailability)
            .concatMap(
              FetchLocationWithTimeout(
                liveCheckRepository
              )
            )
            // Known location failures fall back to a placeholder location
            .onErrorResumeNext { throwable: Throwable ->
              when (throwable.localizedMessage) {
                "Location service permission denied" -> Observable.just(LocationHelper.dummyLocation)
                "Location service is turned off" -> Observable.just(LocationHelper.dummyLocation)
                "Require Gps Timed out. Please try again." -> Observable.just(LocationHelper.dummyLocation)
                "Cannot get a GPS signal" -> Observable.just(LocationHelper.dummyLocation)
                else -> throw throwable
              }
            }
            .concatMap(
              FetchRestaurantAtLocation(
                liveCheckRepository, restaurant
              )
            )
            .flatMap(
              FetchRestaurantOrTempOrder(
                liveCheckRepository,
                menu, menuId
              )
            )
            .ioToMainThread()
            .doFinally {
              // doFinally runs on success, error or disposal, so loading is cleared however the
              // chain ends.
              loadingStatus(false)
            }
            .subscribe(
              NotifyCheckedItemResult(
                callback,
                liveCheckRepository
              ),
              HandleCheckedItemError(
                error,
                liveCheckRepository
              )
            )
      )
    }
  }
}
