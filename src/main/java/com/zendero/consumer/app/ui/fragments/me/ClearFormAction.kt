/*
 * Empties the birth date input and the view model's stored birth date, then triggers a profile
 * submit.
 */
package com.zendero.consumer.app.ui.fragments.me

internal class ClearFormAction(private val fragment: CompleteProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.dateOfBirthInput.setText("")
        fragment.completeProfileViewModel.clearBirthDate()
        fragment.triggerSubmitProfile()
    }
}
