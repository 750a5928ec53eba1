/*
 * Sends the OTP typed in the dialog to the view model's email verification, together with the user
 * id and the passcode hash from the profile state.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Verifies email with OTP from input binding
 */
private class VerifyEmailFromOtp(private val verifyEmailDialog: VerifyEmailDialogFragment) : (ProfileState) -> Unit {
  override fun invoke(profile: ProfileState) {
    verifyEmailDialog.profileViewModel.verifyEmail(
        verifyEmailDialog.userId,
        verifyEmailDialog.vb.otpInput.text.toString(),
        profile.passcodeHash()?.hash ?: ""
    )
  }
}
