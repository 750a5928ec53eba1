/*
 * Passes each reported Throwable, with the stored receiver, to the shared BaseFragment error
 * handler.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.util.ErrorHandler

internal class ApiErrorDetectionReference(
    private val receiver: Any
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleError(p1)
    }

    fun handleError(p1: Throwable) {
        // The receiver must be a BaseFragment, or this cast throws on the first error.
        ErrorHandler.handleBaseFragmentError(receiver as BaseFragment, p1)
    }
}
