/*
 * Selector returning the one-time value of sold-out or running-out menus from the place-order
 * state, or null when none is set.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState
import com.zendero.consumer.app.data.state.GlobalState

internal object SoldOutMenusProperty : (PlaceOrderState) -> GlobalState.OneTime<*>? {
    override fun invoke(placeOrderState: PlaceOrderState): GlobalState.OneTime<*>? {
        return placeOrderState.soldOutOrRunningOutMenus
    }
}
