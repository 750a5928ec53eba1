package com.zendero.consumer.app.ui.fragments.me

/**
 * Selector returning the nameValid flag of a CompleteProfileState.
 */
internal object NameValidProperty : (CompleteProfileState) -> Boolean {
    override fun invoke(data: CompleteProfileState): Boolean = data.nameValid
}
