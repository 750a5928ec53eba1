/*
 * Selects the restaurant data from a RestaurantState as an Async value, which may be loading,
 * failed or loaded.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantState

object RestaurantDataGetter: (RestaurantState) -> Async<Restaurant> {
  override fun invoke(restaurantState:RestaurantState) = restaurantState.restaurantData
}
