package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.jvm.functions.Function1

internal class AnimationStarter(
    private val fragment: GoToFragment
) : Function1<Long?, Unit> {
    /**
     * The emitted value is ignored. Every emission restarts both animations together.
     */
    override fun invoke(now: Long?) {
        val binding = fragment.vb
        binding.currentOrder.startAnimation(fragment.currentOrderAnimation)
        binding.imgCurrentOrderBackground.startAnimation(fragment.backgroundAnimation)
    }
}
