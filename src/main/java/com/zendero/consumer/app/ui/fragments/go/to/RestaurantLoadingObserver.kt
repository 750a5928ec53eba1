/*
 * Toggles the loading bar and loading overlay together: both are VISIBLE while loading and GONE
 * otherwise, so neither takes layout space when idle.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.view.View

class RestaurantLoadingObserver(private val fragment: GoToFragment) {
    
    fun applyLoadingState(loading: Boolean) {
        fragment.binding.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
