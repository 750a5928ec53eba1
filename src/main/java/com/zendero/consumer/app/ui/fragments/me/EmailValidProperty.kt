package com.zendero.consumer.app.ui.fragments.me

/**
 * Selector returning the emailValid flag of a CompleteProfileState.
 */
internal object EmailValidProperty : (CompleteProfileState) -> Boolean {
    override fun invoke(data: CompleteProfileState): Boolean = data.emailValid
}
