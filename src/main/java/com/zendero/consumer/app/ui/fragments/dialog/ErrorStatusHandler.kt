/*
 * Routes a failed status by its error code: ErrorCode30008 puts the dialog back to the OTP step,
 * three other codes show the status message as an OTP error, and any other code shows the generic
 * error dialog.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import app.util.ErrorCode
import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Status

/**
 * Handles an error status according to its error code.
 */
internal class ErrorStatusHandler(private val verifyEmailDialog: VerifyEmailDialogFragment) {

  /**
   * Called with the returned status; the attempt is not used.
   */
  fun handleStatus(status: Status, attempt: Attempt?) {
    when (status.errorCode) {
        ErrorCode.ErrorCode30008.code -> {
          verifyEmailDialog.resetOtpAndNext()
          // The step is set before updateTitle so that the title is built from the new step.
          verifyEmailDialog.step = VerifyEmailDialogFragment.StepState.OtpStep
          verifyEmailDialog.updateTitle(true, verifyEmailDialog.step, status.message)
        }
        ErrorCode.ErrorCode100003.code,
        ErrorCode.ErrorCode100005.code,
        ErrorCode.ErrorCode100002.code -> {
          verifyEmailDialog.showOtpError(true, status.message)
        }
        else -> {
          verifyEmailDialog.showSomethingWentWrongDialog()
        }
      }
  }
}
