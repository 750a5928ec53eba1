package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

object PickUpTimeGetter {
    /**
     * Returns pickUpTime from the given state, with no defaulting.
     */
    fun get(o: PlaceOrderState) = o.pickUpTime
}
