/*
 * Turns a fragment's shared error handling into a (Throwable) -> Unit callback. Both invoke and
 * handleError pass the error straight to handleBaseFragmentError on the fragment.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.util.handleBaseFragmentError

internal class ApiErrorHandler(private val fragment: BaseFragment) : (Throwable) -> Unit {
    fun handleError(throwable: Throwable) {
        fragment.handleBaseFragmentError(throwable)
    }

    override fun invoke(p1: Throwable) {
        handleError(p1)
    }
}
