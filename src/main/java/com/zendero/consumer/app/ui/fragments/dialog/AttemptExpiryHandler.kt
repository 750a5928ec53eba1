package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.model.Attempt
import kotlin.math.abs

/**
 * Handles attempt expiry countdown.
 */
internal class AttemptExpiryHandler(private val verifyEmailDialog: VerifyEmailDialogFragment) {

  /**
   * Called when an attempt with expiry is returned.
   */
  fun handleAttempt(attempt: Attempt) {
    // abs makes a negative expiry positive, so -45 counts down 45.
    verifyEmailDialog.startResendCountdown(abs(attempt.expirySeconds))
  }
}
