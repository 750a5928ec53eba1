package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * SimpleDateFormat keeps state while it parses, and Epoxy builds models off the main thread, so each
 * read of these formatters makes a new one. Bad input makes parse throw ParseException.
 */
object DateFormatter2  {

    // ---------------------------------------------------------
    // TIME ZONE FORMAT MAPPINGS
    // ---------------------------------------------------------

    /** UTC datetime -> internal format */
    private val utcDateTimeFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        // Only this formatter and sgtDisplayFormat set a zone. dateFormat and dateTimeFormat use
        // the device's default zone.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Simple date format used repeatedly (yyyy-MM-dd) */
    private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd")

    /** Display date shown in SGT (GMT+08:00) */
    private val sgtDisplayFormat get() = SimpleDateFormat(
        "dd-MM-yyyy @ hh:mma",
        Locale.ENGLISH
    ).apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }

    /** Formatter for parsing datetime without an explicit time zone */
    private val dateTimeFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    // ---------------------------------------------------------
    // CORE TIME ZONE UTILITIES
    // ---------------------------------------------------------

    /**
     * Convert a Date from one TimeZone to another.
     */
    private fun convertTimeZone(date: Date, fromZone: TimeZone, toZone: TimeZone): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date

        val timestamp = cal.timeInMillis
        // The instant is shifted by the difference between the two offsets, so the result's
        // fields, read in the default zone, show toZone's clock time. From UTC to GMT+08:00 the
        // offset is -8 h, so 8 hours are added. Offsets are taken at the original instant.
        val offset = fromZone.getOffset(timestamp) - toZone.getOffset(timestamp)
        val newInstant = timestamp - offset

        return Calendar.getInstance().apply { timeInMillis = newInstant }
    }

    // ---------------------------------------------------------
    // PUBLIC API FUNCTIONS
    // ---------------------------------------------------------

    /**
     * Returns the number of seconds between the date of the [input] UTC datetime
     * and today's date. Basically removing the time components and computing the raw
     * seconds difference from yyyy-MM-dd boundaries.
     */
    fun secondsFromToday(input: String): Int {
        val inputDate = utcDateTimeFormat.parse(input)

        // Formatting and then parsing cuts both values to midnight in the default zone, so the
        // result is whole days in seconds: tomorrow gives 86400, yesterday -86400.
        val inputMillis = dateFormat.parse(dateFormat.format(inputDate.time)).time
        val todayMillis = dateFormat.parse(dateFormat.format(Calendar.getInstance().time)).time

        return ((inputMillis - todayMillis) / 1000).toInt()
    }

    /**
     * Returns the second segment of the formatted SGT display date,
     * split by [delimiters].
     */
    fun getSegment(input: String, delimiters: String = " "): String {
        val formatted = formatDisplayDate(input)
        // The formatted text has no spaces inside its parts, so the default delimiter gives "@",
        // and "@ " gives the time, e.g. "03:15pm". If the delimiter is not present, index 1
        // throws.
        return formatted.split(delimiters)[1]
    }


    /**
     * Formats the given UTC datetime string into local SGT readable format.
     */
    fun formatDisplayDate(input: String): String {
        val time = utcDateTimeFormat.parse(input)
        // Lowercasing turns AM/PM into am/pm.
        return sgtDisplayFormat.format(time).lowercase()
    }

    /** Returns current SGT date-time as a Calendar */
    fun currentSgtCalendar(): Calendar {
        // The fields show the current clock time in GMT+08:00. It is not the same instant as now.
        return convertTimeZone(
            Calendar.getInstance().time,
            TimeZone.getDefault(),
            TimeZone.getTimeZone("GMT+08:00")
        )
    }

    /** Parses a UTC datetime string into a Calendar instance */
    fun parseCalendar(time: String): Calendar =
        Calendar.getInstance().apply { setTime(utcDateTimeFormat.parse(time)) }

    /** Checks if (date1 >= date2) when comparing UTC string datetimes */
    fun isNotBefore(time1: String?, time2: String?): Boolean =
        time1 != null && time2 != null &&
                utcDateTimeFormat.parse(time1).time >= utcDateTimeFormat.parse(time2).time

    /** Checks if a datetime is in the past or less than one hour ahead of now */
    fun isNotInFuture(time1: String?): Boolean {
        if (time1 == null) return false

        val diffHours =
            (utcDateTimeFormat.parse(time1).time - Calendar.getInstance().time.time) / 3600000L

        // Integer division cuts toward zero, so anything less than an hour ahead counts: 59
        // minutes ahead gives 0 and true, 61 minutes gives 1 and false.
        return diffHours <= 0L
    }

    /**
     * Checks if the provided UTC time, converted to SGT, falls on the same
     * day of month and month as the current SGT time.
     */
    fun isSameDayAndMonth(input: String): Boolean {

        // Parse input and convert it to SGT
        val parsedInput = dateTimeFormat.parse(input)
        // The input is parsed in the default zone and then moved by +8 h from UTC, so its fields
        // show GMT+08:00 clock time, the same as currentSgt.
        val inputSgt = convertTimeZone(
            parsedInput,
            TimeZone.getTimeZone("UTC"),
            TimeZone.getTimeZone("GMT+08:00")
        )

        // Current time in SGT
        val currentSgt = convertTimeZone(
            Calendar.getInstance().time,
            TimeZone.getDefault(),
            TimeZone.getTimeZone("GMT+08:00")
        )

        // The year is not compared, so the same day and month in another year also match.
        return inputSgt.get(Calendar.DAY_OF_MONTH) == currentSgt.get(Calendar.DAY_OF_MONTH) &&
                inputSgt.get(Calendar.MONTH) == currentSgt.get(Calendar.MONTH)
    }

    /** Checks if date difference is <= 1 hour */
    fun isWithinLastHour(input: String): Boolean {

        val parsedInput = dateTimeFormat.parse(input)
        val inputSgt = convertTimeZone(
            parsedInput,
            TimeZone.getTimeZone("UTC"),
            TimeZone.getTimeZone("GMT+08:00")
        )

        val currentSgt = convertTimeZone(
            Calendar.getInstance().time,
            TimeZone.getDefault(),
            TimeZone.getTimeZone("GMT+08:00")
        )

        val diffMillis = currentSgt.time.time.minus(inputSgt.time.time) // diff in ms
        // A future input gives a negative difference, which also passes.
        return diffMillis <= 3600000L // 1 hour
    }

    /**
     * Converts a datetime string (treated as UTC) into a human friendly
     * "mins ago" format.
     */
    fun formatTimeAgo(input: String): String {

        val parsedInput = dateTimeFormat.parse(input)
        val inputSgt = convertTimeZone(
            parsedInput,
            TimeZone.getTimeZone("UTC"),
            TimeZone.getTimeZone("GMT+08:00")
        )

        val now = convertTimeZone(
            Calendar.getInstance().time,
            TimeZone.getDefault(),
            TimeZone.getTimeZone("GMT+08:00")
        )

        // Minutes are cut toward zero: anything under a minute is "just now", and future inputs
        // give negative counts.
        val diffMinutes =
            (now.time.time.minus(inputSgt.time.time) / 60000).toInt()

        return when (diffMinutes) {
            0 -> "just now"
            1 -> "$diffMinutes min ago"
            else -> "$diffMinutes mins ago"
        }
    }

    /**
     * Replaces [replaceTime] in [input] with the literal `" Today "`.
     */
    fun replaceTimeWithToday(input: String, replaceTime: String): String =
        input.replace(replaceTime, " Today ")

    /** Returns number of seconds until a future UTC timestamp */
    fun secondsUntil(input: String): Int {
        val target = utcDateTimeFormat.parse(input).time
        // This is negative once the target has passed, and it cuts toward zero.
        return ((target - Calendar.getInstance().time.time) / 1000).toInt()
    }

    /** Parses a datetime string as UTC and converts it to an SGT Calendar */
    fun parseSgtCalendar(time: String): Calendar {
        // The input string is treated as UTC clock time, and the result's fields show it as
        // GMT+08:00 clock time.
        val parsed = dateTimeFormat.parse(time)

        return convertTimeZone(
            parsed,
            TimeZone.getTimeZone("UTC"),
            TimeZone.getTimeZone("GMT+08:00")
        )
    }
}
