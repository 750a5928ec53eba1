/*
 * Selector that reads the optional one-time closing time value out of a place-order state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState
import com.zendero.consumer.app.data.state.GlobalState

internal object ClosingTimeProperty : (PlaceOrderState) -> GlobalState.OneTime<String>? {
    override fun invoke(state: PlaceOrderState) = state.closingTime
}
