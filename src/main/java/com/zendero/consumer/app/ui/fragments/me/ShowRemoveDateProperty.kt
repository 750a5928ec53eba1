package com.zendero.consumer.app.ui.fragments.me

/**
 * Selector returning the showRemoveDate flag of a CompleteProfileState.
 */
internal object ShowRemoveDateProperty : (CompleteProfileState) -> Boolean {
    override fun invoke(data: CompleteProfileState): Boolean = data.showRemoveDate
}
