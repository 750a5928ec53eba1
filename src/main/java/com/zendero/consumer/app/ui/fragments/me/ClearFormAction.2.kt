/*
 * Clears the shown and stored birth date on the fragment, then resubmits the profile.
 */
package com.zendero.consumer.app.ui.fragments.me

class ClearFormAction(private val fragment: UpdateProfileFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.vb.editDateOfBirth.setText("")
        fragment.completeProfileViewModel.clearBirthDate()
        fragment.submitProfile()
    }
}
