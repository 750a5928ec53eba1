/*
 * Maps each elapsed tick to the resend label text and color, and hands both to the callback
 * supplied at construction.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import app.util.DurationFormatter
import com.zendero.consumer.app.R

/**
 * Formats the countdown remaining seconds for display and updates the resend label state.
 */
private class CountdownTextUpdater(
  private val expirySeconds: Int,
  private val setResendLabel: (text: String, colorRes: Int) -> Unit
) : (Long) -> Unit {
  override fun invoke(t: Long) {
    val countdown: Int = (expirySeconds - t).toInt()
    // Only an exact zero counts as expired; with expiry 60 and tick 45, the remaining fifteen
    // seconds are formatted instead.
    val isExpired = countdown == 0
    val text = if (isExpired) "Resend OTP" else DurationFormatter.instance.formatDuration(expirySeconds - t)
    val color = if (isExpired) R.color.verify_email_resend else R.color.page_message
    setResendLabel(text, color)
  }
}
