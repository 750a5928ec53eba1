package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

/**
 * A function that triggers the update email request with the provided value.
 */
private class UpdateEmailAction(
  private val verifyEmailDialog: VerifyEmailDialogFragment,
  private val email: String
) : (ProfileState) -> Unit {
  override fun invoke(profile: ProfileState) {
    // This sends the captured email rather than the input text; a null hash is sent empty.
    verifyEmailDialog.profileViewModel.updateEmail(
        verifyEmailDialog.userId,
        email,
        profile.passcodeHash()?.hash ?: ""
    )
  }
}
