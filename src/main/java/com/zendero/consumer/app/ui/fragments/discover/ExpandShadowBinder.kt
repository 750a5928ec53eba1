/*
 * Sets the restaurant detail fragment's shade view background to the expand-shadow drawable when
 * invoked.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R

internal class ExpandShadowBinder(
    private val fragment: RestaurantDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val shadeView = fragment.binding.shadeView
        // requireContext throws if the fragment is detached, so invoke only while it is added.
        shadeView.background =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.restaurant_detail_expand_shadow)
    }
}
