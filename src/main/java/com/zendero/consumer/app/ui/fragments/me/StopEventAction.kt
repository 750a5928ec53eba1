package com.zendero.consumer.app.ui.fragments.me

/**
 * Action that calls stopEvent on the fragment's apiButtonViewModel.
 */
internal class StopEventAction(private val fragment: CompleteProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.apiButtonViewModel.stopEvent()
    }
}
