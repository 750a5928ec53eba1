/*
 * Returns the showReopen value of a given PlaceOrderState, unchanged and without defaulting.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

object ShowReopenGetter {
    fun get(o: PlaceOrderState) = o.showReopen
}
