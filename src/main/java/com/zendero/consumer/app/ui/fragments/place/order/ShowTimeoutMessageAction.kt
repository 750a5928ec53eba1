/*
 * Shows the timeout_please_try_again string through the fragment's showMessage.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.R

internal class ShowTimeoutMessageAction(private val order: BasePlaceOrder) : () -> Unit {
    override fun invoke() {
        order.showMessage(order.getString(R.string.timeout_please_try_again))
    }
}
