/*
 * Selects the one-time order value from a menu item state, so it can be passed where a
 * state-to-value function is expected.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

object OrderGetter: (RestaurantMenuItemState) -> GlobalState.OneTime<*> {
  override fun invoke(restaurantMenuItemState:RestaurantMenuItemState) =
    restaurantMenuItemState.order
}
