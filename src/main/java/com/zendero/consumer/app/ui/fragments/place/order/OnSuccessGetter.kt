/*
 * Returns the onSuccess value of a given HoldingOrderState, unchanged and without defaulting.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.holding.HoldingOrderState

object OnSuccessGetter {
    fun get(o: HoldingOrderState) = o.onSuccess
}
