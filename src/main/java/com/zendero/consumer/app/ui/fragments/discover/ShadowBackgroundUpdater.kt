/*
 * Sets the detail fragment's shade view background to the restaurant_detail_shadow drawable.
 * requireContext throws if the fragment has no attached context.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R

private class ShadowBackgroundUpdater(
    private val fragment: RestaurantDetailFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.binding.shadeView.background = ContextCompat.getDrawable(
            fragment.requireContext(), R.drawable.restaurant_detail_shadow
        )
    }
}
