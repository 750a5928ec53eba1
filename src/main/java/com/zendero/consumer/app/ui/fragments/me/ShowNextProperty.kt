package com.zendero.consumer.app.ui.fragments.me

/**
 * Selector returning the showNext flag of a CompleteProfileState.
 */
internal object ShowNextProperty : (CompleteProfileState) -> Boolean {
    override fun invoke(data: CompleteProfileState): Boolean = data.showNext
}
