package com.zendero.consumer.app.retrofit.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoField

object zenderoDateAdapter {

    /**
     * Order matters: parsing tries these in sequence, and only the first is used for output.
     */
    private val formatters = arrayOf(
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
        // date with an optional time part; a missing time defaults to 00:00
        DateTimeFormatterBuilder()
            .appendPattern("dd/MM/yyyy")
            .optionalStart()
            .appendPattern(" HH:mm")
            .optionalEnd()
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
            .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .toFormatter()
    )

    @ToJson
    @Synchronized
    fun dateToJson(d: LocalDateTime): String {
        // Always writes with the first pattern, whichever pattern the value was read with.
        return formatters[0].format(
            d.atZone(ZoneId.of("Asia/Singapore"))
                .withZoneSameInstant(ZoneId.of("UTC"))
                .toLocalDateTime()
        )
    }

    // Tries each formatter in turn; the parsed UTC time is converted to Singapore local time.
    // Throws the last parse error when no formatter matches.
    @FromJson
    @Synchronized
    fun dateFromJson(s: String): LocalDateTime {
        // Thrown as is only when the formatter array is empty.
        var e: DateTimeParseException = DateTimeParseException("No any format(s) has been provided", "", 0)
        // The return inside the lambda leaves the whole function at the first pattern that parses.
        formatters.map {
            try {
                // Example: 12:00 parsed as UTC becomes 20:00, as Singapore is UTC+8.
                return LocalDateTime.parse(s, it)
                    .atZone(ZoneId.of("UTC"))
                    .withZoneSameInstant(ZoneId.of("Asia/Singapore"))
                    .toLocalDateTime()
            } catch (localE: DateTimeParseException) {
                // Keeps only the latest failure, so the thrown error comes from the last pattern.
                e = localE
            }
        }
        throw e
    }

}
