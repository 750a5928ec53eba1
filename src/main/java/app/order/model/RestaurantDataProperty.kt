/*
 * Property reference to RestaurantState.restaurantData, usable as a getter function.
 */
package app.order.model

import com.zendero.consumer.app.data.state.RestaurantState

  internal val RestaurantDataProperty = RestaurantState::restaurantData
