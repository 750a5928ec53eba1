/*
 * Rewrites a "yyyy-MM-dd HH:mm:ss" timestamp as a "dd-MM-yyyy" date, dropping the time of day.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.TimeZone

object DateFormatter3 {

    private var dateTimeFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    private var dateFormat: SimpleDateFormat =
        SimpleDateFormat("dd-MM-yyyy").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    fun formatDate(input: String): String {
        // Both formatters use UTC, so the day never shifts in between; input that doesn't fit the
        // pattern makes parse throw ParseException.
        val date = dateTimeFormat.parse(input)
        return dateFormat.format(date)
    }
}
