/*
 * On each tick, whose value is ignored and may be null, re-enables the two-step app bar and turns
 * scrolling back on for the background layout.
 */
package com.zendero.consumer.app.ui.fragments.discover

internal class ScrollEnabler(
    private val fragment: RestaurantDetailFragment,
) : (Long?) -> Unit {
    override fun invoke(tick: Long?) {
        fragment.enableTwoStepAppBar()
        fragment.binding.backgroundLayout.setScrolling(true)
    }
}
