/*
 * Turns elapsed countdown seconds into a label and a text colour: the remaining time while
 * counting, and a resend prompt once time is up.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.R
import app.util.DurationFormatter

internal class ResendCountdownLabelHandler(
    private val totalSeconds: Int,
    private val onUpdate: (label: String, textColorRes: Int) -> Unit
) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        // With totalSeconds 60, seconds 45 gives 15, which is formatted as a duration; only
        // exactly 0 switches to the prompt.
        val remaining = (totalSeconds.toLong() - seconds)
        val remainingInt = remaining.toInt()
        val text =
            if (remainingInt == 0) "Resend OTP"
            else DurationFormatter.instance.formatDuration(remaining)
        onUpdate.invoke(
            text,
            if (remainingInt == 0) R.color.verify_email_resend else R.color.page_message
        )
    }
}
