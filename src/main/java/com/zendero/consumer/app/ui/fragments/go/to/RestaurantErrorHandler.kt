package com.zendero.consumer.app.ui.fragments.go.to

import util.ErrorUtils

class RestaurantErrorHandler(private val fragment: GoToFragment) {
    
    /**
     * Same shared fragment error handling as ErrorHandler.
     */
    fun handleError(error: Throwable) {
        ErrorUtils.handleBaseFragmentError(fragment, error)
    }
}
