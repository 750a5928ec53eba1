package com.zendero.consumer.app.ui.fragments.me

/**
 * Enables the complete button only when showNext is true, the constructor flag is false, and
 * hasEditsOf returns false.
 */
internal class ProfileEnabledUpdater(
    private val fragment: CompleteProfileFragment,
    private val enabled: Boolean
) : (CompleteProfileState) -> Unit {
    override fun invoke(p1: CompleteProfileState) {
        fragment.binding.completeText.isEnabled = p1.showNext && !enabled && !fragment.hasEditsOf()
    }
}
