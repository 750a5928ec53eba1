/*
 * Returns the emptyCreditInfo of a given PlaceOrderState, unchanged and without defaulting.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

object EmptyCreditInfoGetter {
    fun get(o: PlaceOrderState) = o.emptyCreditInfo
}
