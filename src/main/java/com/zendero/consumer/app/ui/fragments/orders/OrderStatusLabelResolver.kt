/*
 * Turns an order timestamp into a display label and hands it to the callback, falling back to the
 * subtitle unchanged.
 */
package com.zendero.consumer.app.ui.fragments.orders

import app.util.DateFormatter2

internal class OrderStatusLabelResolver(
    private val timestamp: String,
    private val onResult: (String) -> Unit,
    private val subtitle: String
) : () -> Unit {
    override fun invoke() {
        when {
            DateFormatter2.isSameDayAndMonth(timestamp) -> {
                // Within the last hour gives a relative "Placed ..." label; otherwise the
                // formatted date is adjusted with subtitle text.
                if (DateFormatter2.isWithinLastHour(timestamp)) {
                    onResult("Placed " + DateFormatter2.formatTimeAgo(timestamp))
                } else {
                    val formatted = DateFormatter2.formatDisplayDate(timestamp)
                    // Uses only the text before the first "@"; a subtitle without "@" is used
                    // whole.
                    onResult(DateFormatter2.replaceTimeWithToday(formatted, subtitle.split("@")[0]))
                }
            }

            else -> onResult(subtitle)
        }
    }
}
