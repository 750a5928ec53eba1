/*
 * Enables the complete button only when the constructor flag is true, the ApiButtonState's onEvent
 * is false, and hasEditsOf returns false.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ApiButtonState

internal class ApiButtonEnabler(
    private val fragment: CompleteProfileFragment,
    private val enabled: Boolean
) : (ApiButtonState) -> Unit {
    override fun invoke(p1: ApiButtonState) {
        fragment.binding.completeText.isEnabled =
            enabled && !p1.onEvent && !fragment.hasEditsOf()
    }
}
