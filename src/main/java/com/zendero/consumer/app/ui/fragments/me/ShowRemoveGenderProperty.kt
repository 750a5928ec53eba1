package com.zendero.consumer.app.ui.fragments.me

/**
 * Selector returning the showRemoveGender flag of a CompleteProfileState.
 */
internal object ShowRemoveGenderProperty : (CompleteProfileState) -> Boolean {
    override fun invoke(data: CompleteProfileState): Boolean = data.showRemoveGender
}
