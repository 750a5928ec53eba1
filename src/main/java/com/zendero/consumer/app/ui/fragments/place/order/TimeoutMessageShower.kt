/*
 * Shows the fragment's localized timeout, please-try-again message through its showMessage method.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.R

internal class TimeoutMessageShower(
    private val order: BasePlaceOrder
) : () -> Unit {

    override fun invoke(): Unit = order.run {
        showMessage(getString(R.string.timeout_please_try_again))
    }
}
