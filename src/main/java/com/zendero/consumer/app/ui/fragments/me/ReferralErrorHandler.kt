/*
 * Routes a failed referral status to the screen based on its error code and on whether the
 * fragment's invited dialog is attached and visible. When that dialog is not showing, the
 * fragment's generic error dialog is used instead.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Status
import app.util.ErrorCode

internal class ReferralErrorHandler(
    private val fragment: ReferralProgramFragment
) : (Status, Attempt?) -> Unit {
    override fun invoke(status: Status, attempt: Attempt?) {
        // Only these two codes have their message shown inside the open invited dialog.
        if (status.errorCode == ErrorCode.ErrorCode140005.code || status.errorCode == ErrorCode.ErrorCode140004.code) {
            if (fragment.invitedDialog.isAdded && fragment.invitedDialog.isVisible) {
                fragment.invitedDialog.showError(status.message)
            } else {
                fragment.showSomethingWrongDialog()
            }
        } else {
            // Any other code closes the invited dialog and shows no message.
            if (fragment.invitedDialog.isAdded && fragment.invitedDialog.isVisible) {
                fragment.invitedDialog.dismissDialog()
            } else {
                fragment.showSomethingWrongDialog()
            }
        }
    }
}
