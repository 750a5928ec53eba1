/*
 * Forwards any Throwable to GoToFragment's base-fragment error-handling extension.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import app.util.handleBaseFragmentError

class ErrorHandler(private val fragment: GoToFragment) {
    
    fun handleError(error: Throwable) {
        fragment.handleBaseFragmentError(error)
    }
}
