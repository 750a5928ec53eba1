package com.zendero.consumer.app.ui.fragments.unread

import app.util.DateFormatter2

internal class CallOrMessageAction(
    private val phone: String,
    private val onResult: (String) -> Unit,
    private val fallback: String
) : () -> Unit {
    override fun invoke() {
        // Values not on the same day and month pass fallback through unchanged.
        val result = if (DateFormatter2.isSameDayAndMonth(phone)) {
            if (DateFormatter2.isWithinLastHour(phone)) {
                val time = DateFormatter2.formatTimeAgo(phone)
                "Placed $time"
            } else {
                // Only the part of fallback before its first "@" is passed.
                DateFormatter2.replaceTimeWithToday(
                    DateFormatter2.formatDisplayDate(phone),
                    fallback.split("@")[0]
                )
            }
        } else fallback
        onResult(result)
    }
}
