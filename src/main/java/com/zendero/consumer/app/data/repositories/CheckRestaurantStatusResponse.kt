/*
 * Turns a restaurant status response into a status string on the restaurant, hands the restaurant
 * to the callback, then clears the repository.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantStatusResponse

private class CheckRestaurantStatusResponse(
  private val callback: (Restaurant) -> Unit,
  private val restaurant: Restaurant,
  private val liveCheckRepository: LiveCheckRepositoryImpl
) : Function1<RestaurantStatusResponse, Unit> {
  override fun invoke(response: RestaurantStatusResponse) {
    // isAvailableRes true gives "approved" and false gives "rejected"; the stored restaurant is
    // mutated in place.
    callback(restaurant.apply { status = if (response.isAvailableRes) "approved" else "rejected" })
    liveCheckRepository.clear()
  }
}
