package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Notifies the OTP listener, then verifies the email with the entered OTP
 */
private class VerifyEmailWithReset(private val verifyEmailDialog: VerifyEmailDialogFragment) : (ProfileState) -> Unit {
  override fun invoke(profile: ProfileState) {
    // The listener is told first, with false, before the verify request goes out.
    verifyEmailDialog.otpChangeListener?.invoke(verifyEmailDialog.vb.otpInput, false)
    // A missing passcode hash is sent as an empty string.
    verifyEmailDialog.profileViewModel.verifyEmail(
        verifyEmailDialog.userId,
        verifyEmailDialog.vb.otpInput.text.toString(),
        profile.passcodeHash()?.hash ?: ""
    )
  }
}
