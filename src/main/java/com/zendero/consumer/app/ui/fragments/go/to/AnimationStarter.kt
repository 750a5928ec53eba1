/*
 * When invoked, starts the fragment's scale animation on the current-order view and its pulse
 * animation on the current-order background image.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.jvm.functions.Function1

internal class AnimationStarter(
    private val fragment: GoToFragment
) : Function1<Long?, Unit> {
    override fun invoke(now: Long?) {
        val binding = fragment.binding
        binding.currentOrder.startAnimation(fragment.scaleAnimation)
        binding.imgCurrentOrderBackground.startAnimation(fragment.pulseAnimation)
    }
}
