/*
 * Shows both loading views when the flag is true and hides them with GONE otherwise. invoke and
 * updateLoading do the same thing.
 */
package com.zendero.consumer.app.ui.dialog

import android.view.View

internal class LoadingVisibilityObserver(private val fragment: FoodDetailDialogFragment) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        updateLoading(loading)
    }

    fun updateLoading(loading: Boolean) {
        fragment.vb.loadingProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.vb.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
