/*
 * Passes the current-order restaurant to the callback and clears the repository; a null restaurant
 * throws NullPointerException first.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Restaurant

private class CurrentOrderRestaurantCallback(
  private val callback: (Restaurant) -> Unit, private val liveCheckRepository: LiveCheckRepositoryImpl
) : Function1<Restaurant?, Unit> {
  override fun invoke(restaurant: Restaurant?) {
    callback(restaurant!!)
    liveCheckRepository.clear()
  }
}
