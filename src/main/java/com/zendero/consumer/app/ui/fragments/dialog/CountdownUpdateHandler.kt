/*
 * Handles a status update from the passcode dialog: with an attempt it starts the resend timer,
 * and with none it schedules clearing the passcode.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Status
import kotlin.math.abs

internal class CountdownUpdateHandler(
    private val fragment: PasscodeDialogFragment
) : (Status, Attempt?) -> Unit {
    override fun invoke(status: Status, attempt: Attempt?) {
        if (null != attempt) {
            // abs treats a negative expiry as positive, so -30 starts a 30-second timer.
            PasscodeDialogFragment.startResendTimerOf(fragment, abs(attempt.expirySeconds))
        } else {
            PasscodeDialogFragment.clearPasscodeAfterDelayOf(fragment)
        }
    }
}
