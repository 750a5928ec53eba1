/*
 * Returns the onPaymentFailed value of a given HoldingOrderState, unchanged and without
 * defaulting.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.holding.HoldingOrderState

object OnPaymentFailedGetter {
    fun get(o: HoldingOrderState) = o.onPaymentFailed
}
