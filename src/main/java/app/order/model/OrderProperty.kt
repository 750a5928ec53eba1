/*
 * Property reference to RestaurantMenuItemState.order, usable as a getter function.
 */
package app.order.model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

  internal val OrderProperty = RestaurantMenuItemState::order
