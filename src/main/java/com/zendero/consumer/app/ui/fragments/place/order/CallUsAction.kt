/*
 * Opens the phone dialer through PhoneIntents.dialPhone, using the activity of the given
 * BasePlaceOrder.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.util.PhoneIntents

class CallUsAction(private val order: BasePlaceOrder) {
    operator fun invoke() {
        PhoneIntents.dialPhone(order.requireActivity())
    }
}
