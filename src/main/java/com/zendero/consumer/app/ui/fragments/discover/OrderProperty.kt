/*
 * Selects the order value from a RestaurantMenuItemState, returned untyped as Any?.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

private object OrderProperty : (RestaurantMenuItemState) -> Any? {
    override fun invoke(state: RestaurantMenuItemState): Any? {
        return state.order
    }
}
