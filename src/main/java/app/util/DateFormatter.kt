/*
 * Turns UTC timestamp strings into display dates or times; every result is formatted in the
 * default time zone.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Parse throws ParseException on input not shaped like "yyyy-MM-dd HH:mm:ss".
     */
    private val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Example: "14:05:00" UTC with a UTC default zone gives "02:05PM".
     */
    private val timeFormat = SimpleDateFormat("hh:mmaa", Locale.ENGLISH)

    fun formatTime(input: String): String {
        return timeFormat.format(utcFormat.parse(input))
    }

    fun formatDate(input: String): String {
        return dateFormat.format(utcFormat.parse(input))
    }
}
