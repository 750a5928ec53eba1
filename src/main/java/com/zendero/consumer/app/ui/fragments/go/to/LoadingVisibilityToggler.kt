/*
 * Shows or hides the loading bar and the loading overlay view together from one Boolean; invoke
 * delegates to setLoading.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import androidx.core.view.isVisible

internal class LoadingVisibilityToggler(
    private val fragment: GoToFragment
) : Function1<Boolean, Unit> {
    fun setLoading(loading: Boolean) {
        val binding = fragment.binding
        // isVisible false sets GONE rather than INVISIBLE, so hidden views take no layout space.
        binding.loadingBar.isVisible = loading
        binding.viewLoading.isVisible = loading
    }

    override fun invoke(loading: Boolean) = setLoading(loading)
}
