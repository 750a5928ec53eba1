/*
 * Passes every error it receives, unchanged, to GoToFragment's handleBaseFragmentError extension.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import app.util.handleBaseFragmentError

class RestaurantErrorHandler(private val fragment: GoToFragment) {
    
    fun handleError(error: Throwable) {
        fragment.handleBaseFragmentError(error)
    }
}
