/*
 * Returns the onCancelOrder value of a given HoldingOrderState, unchanged and without defaulting.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.holding.HoldingOrderState

object OnCancelOrderGetter {
    fun get(o: HoldingOrderState) = o.onCancelOrder
}
