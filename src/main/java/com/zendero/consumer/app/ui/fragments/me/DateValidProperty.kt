package com.zendero.consumer.app.ui.fragments.me

internal object DateValidProperty : (CompleteProfileState) -> Boolean {
    /**
     * Selects dateValid from state for use as a state selector.
     */
    override fun invoke(data: CompleteProfileState): Boolean = data.dateValid
}
