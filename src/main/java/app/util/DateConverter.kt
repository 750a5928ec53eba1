package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Date/time conversion utility.
 */
object DateConverter {

    /**
     * getMonthName expects an index from 0 to 11, the same as Calendar.MONTH. Any other value
     * throws.
     */
    private var monthNames = arrayOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )

    // === Parsers ===

    private var utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * dateOnlyFormat, timeFormat and dateTimeFormat use the device's default zone. Only utcFormat
     * and sgtDisplayFormat have a fixed zone.
     */
    private var dateOnlyFormat = SimpleDateFormat("dd-MM-yyyy")

    /**
     * Locale.ENGLISH keeps the AM/PM marker in English on any device, e.g. "03:15PM".
     */
    private var timeFormat = SimpleDateFormat("hh:mmaa", Locale.ENGLISH)

    private var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    private var sgtDisplayFormat = SimpleDateFormat("dd-MM-yyyy @ hh:mma", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("GMT+08:00")
    }

    // === UTC → Display date string ===

    /**
     * Converts a UTC datetime string to a dd-MM-yyyy date string in the default time zone.
     */
    fun utcToDateString(input: String): String {
        // The date is taken in the default zone, so it can be a day away from the UTC date.
        val date = utcFormat.parse(input)
        return dateOnlyFormat.format(date)
    }

    /**
     * Converts UTC datetime to a formatted date-only string for display.
     * dd-MM-yyyy is used for date label display.
     */
    fun utcToDateOnly(input: String): String {
        val date = utcFormat.parse(input)
        return dateOnlyFormat.format(date)
    }

    // === Month name lookup ===

    /**
     * Returns the month name for a 0-based month index (Calendar.get(MONTH)).
     */
    fun getMonthName(month: Int): String {
        return monthNames[month]
    }

    // === Datetime → date ===

    /**
     * Converts a yyyy-MM-dd HH:mm:ss string to a dd-MM-yyyy date string.
     */
    fun dateTimeToDate(input: String): String {
        val date = dateTimeFormat.parse(input)
        return dateOnlyFormat.format(date)
    }

    // === Calendar parsing ===

    /**
     * Parses a dd-MM-yyyy string into a Calendar.
     */
    fun parseDateCalendar(input: String): Calendar {
        val cal = Calendar.getInstance()
        // The Calendar is set to midnight of that date in the default zone.
        cal.time = dateOnlyFormat.parse(input)
        return cal
    }

    // === Calendar parsing ===

    /**
     * Parses a UTC datetime string into a Calendar.
     */
    fun parseUtcCalendar(input: String): Calendar {
        val cal = Calendar.getInstance()
        cal.time = utcFormat.parse(input)
        return cal
    }

    // === UTC → Single-format conversion ===

    /**
     * Converts a UTC datetime string to a display-friendly time string.
     */
    fun utcToTime(input: String): String {
        val date = utcFormat.parse(input)
        return timeFormat.format(date)
    }

    /**
     * Converts a UTC datetime string to SGT display format.
     */
    fun utcToSgtDisplay(input: String): String {
        val date = utcFormat.parse(input)
        return sgtDisplayFormat.format(date)
    }

    /**
     * Extracts just the time portion from a local datetime string (no timezone conversion).
     */
    fun toTimeOfDay(input: String): String {
        // Parsing and formatting both use the default zone, so the clock time is kept unchanged.
        val date = dateTimeFormat.parse(input)
        return timeFormat.format(date)
    }

    /**
     * Parses a UTC datetime string and formats it as yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    fun toDateTimeString(input: String): String {
        // The UTC time is shown in the default zone, e.g. 10:00:00 becomes 18:00:00 on a GMT+08:00
        // device.
        return dateTimeFormat.format(parseUtcCalendar(input).time)
    }
}
