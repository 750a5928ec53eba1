package com.zendero.consumer.app.ui.fragments.me

import app.util.ErrorCode
import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Status

/**
 * Handles a returned status: marks the email as invalid for the matching error code,
 * otherwise shows the generic error dialog
 */
internal class StatusCallback(val fragment: CompleteProfileFragment): (Status, Attempt?) -> Unit {
    override fun invoke(
        status: Status,
        attempt: Attempt?
    ) = fragment.run {
        // Only this error code is shown inline on the email field with the server's message; every
        // other code falls back to the generic dialog.
        if (status.errorCode == ErrorCode.ErrorCode230000.code) {
            setEmailError(isError = true, message = status.message)
        } else {
            showSomethingWrongDialog()
        }
    }
}
