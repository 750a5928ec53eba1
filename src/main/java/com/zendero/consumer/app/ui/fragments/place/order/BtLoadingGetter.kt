/*
 * Returns the btLoading flag of a given PaymentState, unchanged and without defaulting.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.PaymentState

object BtLoadingGetter {
    fun get(o: PaymentState) = o.btLoading
}
