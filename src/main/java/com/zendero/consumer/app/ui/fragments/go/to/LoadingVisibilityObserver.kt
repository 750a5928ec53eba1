/*
 * Makes both the loading bar and the loading view in GoToFragment's binding VISIBLE while loading,
 * and sets both to GONE otherwise so they take no layout space.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.view.View

class LoadingVisibilityObserver(private val fragment: GoToFragment) {
    
    fun applyLoadingState(loading: Boolean) {
        fragment.binding.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
