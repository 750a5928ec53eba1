/*
 * Adapts error handling to a (Throwable) -> Unit callback; each Throwable goes to
 * handleBaseFragmentError, and the receiver must be a BaseFragment.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.util.handleBaseFragmentError

internal class BaseFragmentErrorHandler(private val receiver: Any) : (Throwable) -> Unit {
    fun handleError(p0: Throwable) {
        (receiver as BaseFragment).handleBaseFragmentError(p0)
    }

    override fun invoke(p1: Throwable) {
        handleError(p1)
    }
}
