package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Status
import kotlin.math.abs

/**
 * Starts the countdown for a returned attempt, or shows the error dialog without one.
 */
internal class ExpirySecondsHandler(private val verifyEmailDialog: VerifyEmailDialogFragment) {

  /**
   * Called when a status is returned.
   * Starts the countdown timer when an attempt is present.
   */
  fun handleAttempt(status: Status, attempt: Attempt?) {
    if (attempt != null) {
      // abs turns a negative expiry positive, e.g. -30 counts down 30.
      verifyEmailDialog.startResendCountdown(abs(attempt.expirySeconds))
    } else {
      // The status is not read; a null attempt always shows the error dialog.
      verifyEmailDialog.showSomethingWentWrongDialog()
    }
  }
}
