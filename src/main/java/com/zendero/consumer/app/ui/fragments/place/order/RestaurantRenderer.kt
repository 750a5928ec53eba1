/*
 * Hands each Restaurant it receives to the fragment's showRestaurant for display.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.model.Restaurant

internal class RestaurantRenderer constructor(
    private val fragment: PlaceOrderFragment
):(Restaurant) -> Unit {

  override fun invoke(restaurant: Restaurant) {
    fragment.showRestaurant(restaurant)
  }
}
